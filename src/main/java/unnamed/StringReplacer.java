/*
 * Replaces every literal occurrence of oldValue in text; no regular expression is involved.
 */
package unnamed;

/** Replaces every occurrence of a text. */
public final class StringReplacer {
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
