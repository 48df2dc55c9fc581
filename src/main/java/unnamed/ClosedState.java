/*
 * Channel state for a closed channel that holds an optional cause, and equals, hashCode and
 * toString all depend only on that cause.
 */
package unnamed;

public final class ClosedState extends ChannelState {
    public final Throwable cause;

    public ClosedState(Throwable th) {
        this.cause = th;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ClosedState) {
            Throwable th = ((ClosedState) obj).cause;
            if (CoroutineUtils.areEqual(this.cause, th)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Throwable th = this.cause;
        // A null cause hashes to 0, so every closed state without a cause shares one hash.
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Closed(" + this.cause + ')';
    }
}
