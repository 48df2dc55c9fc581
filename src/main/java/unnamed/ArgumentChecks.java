/*
 * Throws IllegalArgumentException with message, count and suffix joined in that order.
 */
package unnamed;

/** Argument errors with Kotlin's messages. */
public final class ArgumentChecks {
    public static void failNegativeCount(String message, int count, String suffix) {
        throw new IllegalArgumentException(message + count + suffix);
    }
}
