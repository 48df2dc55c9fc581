/*
 * illegalState never returns normally: it always throws IllegalStateException with the given
 * message.
 */
package unnamed;

/** Failures with a fixed message. */
public final class ErrorHelper {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
