/*
 * Runs one deferred binding step. Kind 2 installs source as a LazyProvider's delegate and then
 * tells that provider's factory. Any other kind adds source to a SetHolder's values.
 */
package unnamed;

/** A binding made after registration: kind 2 sets a LazyProvider's delegate, kind 3 adds a source to a SetHolder. */
public final class PendingBinding implements Runnable {
    public final Object target;
    public final InstanceSource source;
    public final byte kind;

    public PendingBinding(Object target, InstanceSource source, byte kind) {
        this.target = target;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            LazyProvider provider = (LazyProvider) target;
            provider.delegate = source;
            provider.factory.onAvailable(source);
        } else {
            SetHolder holder = (SetHolder) target;
            // The add and the cache reset happen together under the holder's lock, so cache never
            // outlives a change to values.
            synchronized (holder) {
                holder.values.add(source);
                holder.cache = null;
            }
        }
    }
}
