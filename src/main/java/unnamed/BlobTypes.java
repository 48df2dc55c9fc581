/*
 * Looks up a key in the bag's map view and returns the fallback when the key is missing or mapped
 * to null.
 */
package unnamed;

/** Typed reads of a KeyValueBag. */
public final class BlobTypes {
    /** The value under key, or fallback when there is none. */
    public static Object get(KeyValueBag bag, CacheKey key, Object fallback) {
        Object value = bag.asMap().get(key);
        return value != null ? value : fallback;
    }
}
