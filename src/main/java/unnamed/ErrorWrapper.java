/*
 * Carries a Throwable as a plain value, so a failure can be stored or returned instead of thrown.
 */
package unnamed;

/** Stands for a value whose computation threw (the failure of runCatching). */
public final class ErrorWrapper {
    public final Throwable exception;

    public ErrorWrapper(Throwable exception) {
        this.exception = exception;
    }
}
