/*
 * find and remove both scan the bag's live map in insertion order, so the first set holding a tag
 * is the one read or rewritten.
 */
package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Tags kept per owner: each owner's key holds its set of tags; one tag is the current one. */
public class LocalStorage {
    public static final CacheKey CURRENT_TAG_KEY = new CacheKey("current_tag");
    public static final CacheKey TAG_COUNT_KEY = new CacheKey("tag_count");

    /** The key of the set that holds tag, or null. */
    public CacheKey find(KeyValueBag bag, String tag) {
        for (Map.Entry entry : (Set<Map.Entry>) bag.asMap().entrySet()) {
            // Values that are not sets are skipped; when two sets hold the tag, the earlier key
            // wins.
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(tag)) {
                return (CacheKey) entry.getKey();
            }
        }
        return null;
    }

    /** Takes tag out of the set that holds it. */
    public void remove(KeyValueBag bag, String tag) {
        CacheKey key = find(bag, tag);
        if (key != null) {
            // The set is copied first, so the stored set object is never changed; the new one goes
            // through put, which throws on an immutable bag, and removing the last tag leaves an
            // empty set under the key.
            Set tags = new HashSet((Set) bag.asMap().get(key));
            tags.remove(tag);
            bag.put(key, tags);
        }
    }
}
