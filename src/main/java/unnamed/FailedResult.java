/*
 * Immutable record of a failure: the thrown cause and the retry count at which that read failed.
 */
package unnamed;

/** A read that failed, and the retry count it failed at. */
public final class FailedResult {
    public final Throwable cause;
    public final int retryCount;

    public FailedResult(Throwable cause, int retryCount) {
        this.cause = cause;
        this.retryCount = retryCount;
    }
}
