/*
 * Builds insertion-ordered LinkedHashMaps from CountryEntry arrays, kotlin.Pair arrays or a List
 * of CountryEntry. The array form of toMap forwards to mapOf, while the List form repeats the same
 * loop.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Ordered maps built from key/value pairs. */
public final class MapUtils {
    private MapUtils() {
    }

    public static Map mapOf(CountryEntry... entries) {
        // The starting capacity is twice the entry count, so 3 entries start at 6. A later
        // duplicate key replaces the value but keeps the key's first position.
        LinkedHashMap map = new LinkedHashMap(entries.length * 2);
        for (CountryEntry entry : entries) {
            map.put(entry.first, entry.second);
        }
        return map;
    }

    public static Map mapOf(kotlin.Pair... pairs) {
        LinkedHashMap map = new LinkedHashMap(pairs.length * 2);
        for (kotlin.Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    public static Map toMap(CountryEntry... entries) {
        return mapOf(entries);
    }

    public static Map toMap(List entries) {
        LinkedHashMap map = new LinkedHashMap(entries.size() * 2);
        for (Object entry : entries) {
            // Every element must be a CountryEntry, or the cast throws ClassCastException.
            map.put(((CountryEntry) entry).first, ((CountryEntry) entry).second);
        }
        return map;
    }
}
