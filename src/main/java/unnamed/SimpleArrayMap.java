/*
 * Fixes both types to String; capacity is passed to the androidx map.
 */
package unnamed;

/** A push message's data entries. */
public class SimpleArrayMap extends androidx.collection.SimpleArrayMap<String, String> {
    public SimpleArrayMap(int capacity) {
        super(capacity);
    }
}
