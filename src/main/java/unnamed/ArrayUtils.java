/*
 * Wraps arrays as fixed-size Lists; listOf returns the shared EmptyItems instance for an empty
 * array instead of a new wrapper.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Lists over arrays. */
public class ArrayUtils {
    public static List asList(Object[] items) {
        return Arrays.asList(items);
    }

    public static List listOf(Object[] items) {
        return items.length == 0 ? EmptyItems.INSTANCE : Arrays.asList(items);
    }
}
