/*
 * Builds one string by passing each byte through transform and putting separator only between
 * neighbours. For example, bytes {1, 2} with ", " give t(1), then ", ", then t(2).
 */
package unnamed;

/** Joins the bytes of an array, each through transform. */
public final class ArraysKt {
    public static String joinToString(byte[] bytes, CharSequence separator, ProductSource transform, int mask) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(transform.apply(bytes[i]));
        }
        return sb.toString();
    }
}
