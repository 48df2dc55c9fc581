/*
 * Static pieces for hashing and string building: each hash step adds a value's hash to the running
 * total and then multiplies, and the string helpers append their parts in the order given.
 */
package unnamed;

/** Steps of the 31-based hash fold of the models, and string concatenations. */
public class HashCombiner {
    /** (accumulated + hash of value) * multiplier; null counts as 0. */
    public static int mix(Object value, int accumulated, int multiplier) {
        // With accumulated 0, multiplier 31 and a value hashing to 7: (0 + 7) * 31 = 217; int
        // arithmetic wraps silently on overflow.
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int hashStep(Object value, int accumulated, int multiplier) {
        return mix(value, accumulated, multiplier);
    }

    public static int hashStringStep(Object value, int accumulated, int multiplier) {
        return mix(value, accumulated, multiplier);
    }

    public static int hashString(Object value, int accumulated, int multiplier) {
        return mix(value, accumulated, multiplier);
    }

    public static int hashInt(int value, int accumulated, int multiplier) {
        // The int itself is used as its hash, e.g. (217 + 3) * 31 = 6820.
        return (accumulated + value) * multiplier;
    }

    /**
     * Appends to the caller's builder, so that builder is changed as well as read.
     */
    public static String finishString(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static int[] newArray(int size) {
        return new int[size];
    }

    /** An out-of-range message, e.g. "index: 5, size: 3". */
    public static String formatIndex(int index, int size, String indexLabel, String sizeLabel) {
        // The labels carry their own separators: with "index: " and ", size: ", 5 and 3 give
        // "index: 5, size: 3".
        return indexLabel + index + sizeLabel + size;
    }
}
