/*
 * Both methods delegate to Kotlin's toIntOrNull, so "42" gives 42, while "4.2" or an out-of-range
 * number gives null.
 */
package unnamed;

/** A whole number from text, or null when the text is not one. */
public class NumberParser {
    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }

    public static Integer parse(String text) {
        return toIntOrNull(text);
    }
}
