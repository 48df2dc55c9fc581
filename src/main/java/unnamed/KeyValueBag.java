/*
 * Wraps a LinkedHashMap whose mutable flag is fixed at construction; put and store are the guarded
 * writes.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stored settings, a map from CacheKey to value; a bag made immutable refuses changes. */
public class KeyValueBag {
    public final Map values = new LinkedHashMap();
    public final boolean mutable;

    public KeyValueBag(boolean mutable) {
        this.mutable = mutable;
    }

    /**
     * Returns the backing map itself, not a copy, so readers see current entries.
     */
    public Map asMap() {
        return values;
    }

    public void put(CacheKey key, Object value) {
        // A bag built with false throws on every put.
        if (!mutable) {
            throw new IllegalStateException("These settings can no longer be changed.");
        }
        values.put(key, value);
    }

    public void store(CacheKey key, Object value) {
        put(key, value);
    }
}
