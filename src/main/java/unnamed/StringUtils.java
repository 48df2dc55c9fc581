/*
 * Static text helpers that give Java callers Kotlin's string behaviour. Most convert the
 * CharSequence to a String and delegate to it, and none of them keeps state.
 */
package unnamed;

import org.json.JSONObject;

/** String helpers with Kotlin's meaning (blank = only whitespace). */
public class StringUtils {
    /**
     * An empty text also returns true, since the loop never runs; the first non-whitespace
     * character ends it with false.
     */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String trim(String text) {
        return text.trim();
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }

    public static int indexOf(CharSequence text, String part, int start, boolean ignoreCase) {
        // Case is ignored by lowercasing both sides with the default locale before searching from
        // start.
        return ignoreCase ? text.toString().toLowerCase().indexOf(part.toLowerCase(), start) : text.toString().indexOf(part, start);
    }

    /**
     * A count at or beyond the length returns text itself, so take("abc", 5) is "abc".
     */
    public static String take(String text, int count) {
        return text.length() <= count ? text : text.substring(0, count);
    }

    /** The title-case form of a character, as text (it may be longer than one character). */
    public static String titlecase(char c) {
        // An uppercase form that spans several characters is kept, so 'ß' gives "SS".
        // One-character results fall back to Character.toTitleCase, so the digraph 'ǆ' gives 'ǅ'
        // rather than 'Ǆ'.
        String upper = String.valueOf(c).toUpperCase(java.util.Locale.ROOT);
        return upper.length() > 1 ? upper : String.valueOf(Character.toTitleCase(c));
    }

    /** The string under key (empty when absent); the first argument is the field read before it. */
    public static String optFallback(Object previous, JSONObject json, String key) {
        // previous is never read; the result depends only on json and key.
        return json.optString(key);
    }

    public static String nextOptString(Object previous, JSONObject json, String key) {
        return json.optString(key);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
