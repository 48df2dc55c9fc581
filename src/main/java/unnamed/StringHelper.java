/*
 * Appends the decimal form of value to text, so ("Page ", 3) gives "Page 3".
 */
package unnamed;

/** Text followed by a number. */
public final class StringHelper {
    public static String append(String text, int value) {
        return text + value;
    }
}
