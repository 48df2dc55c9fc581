/*
 * Passes size to CollectionUtils.capacityFor and returns its answer unchanged.
 */
package unnamed;

/** A hash map capacity that holds size entries without growing. */
public final class MapHelper {
    public static int capacity(int size) {
        return CollectionUtils.capacityFor(size);
    }
}
