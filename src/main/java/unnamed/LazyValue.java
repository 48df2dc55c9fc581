/*
 * Keeps the first result of provider.get behind a private sentinel, so a null result is kept too.
 */
package unnamed;

/** A value made by its provider on first use and kept after that. */
public final class LazyValue {
    private static final Object UNSET = new Object();
    public final ValueProvider provider;
    private Object value = UNSET;

    public LazyValue(ValueProvider provider) {
        this.provider = provider;
    }

    /**
     * synchronized stops two threads from both running the provider; if it throws, value stays
     * unset and the next call tries again.
     */
    public final synchronized Object get() {
        if (value == UNSET) {
            value = provider.get();
        }
        return value;
    }

    public final Object getValue() {
        return get();
    }
}
