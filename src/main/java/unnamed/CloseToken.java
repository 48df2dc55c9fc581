/*
 * Wraps a thrown failure so it can be passed along as an ordinary value.
 */
package unnamed;

/** Stands for a value whose computation threw (the failure of runCatching). */
public final class CloseToken {
    public final Throwable exception;

    public CloseToken(Throwable exception) {
        this.exception = exception;
    }
}
