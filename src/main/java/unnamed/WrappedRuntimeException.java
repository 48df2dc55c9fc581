/*
 * Unchecked exception that only carries another throwable as its cause.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable cause) {
        super(cause);
    }
}
