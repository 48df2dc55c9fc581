/*
 * Records a state change's time under its CacheKey.
 */
package unnamed;

/** Stored settings by key (the time of a state change under its key). */
public interface StateChangeEventCache {
    void put(CacheKey key, Long value);
}
