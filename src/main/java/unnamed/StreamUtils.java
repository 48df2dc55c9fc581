/*
 * Returns value unchanged, or throws NullPointerException with the given message when it is null.
 */
package unnamed;

/** Checks of arguments. */
public final class StreamUtils {
    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
