/*
 * Records tag in a KeyValueBag as the current tag, adds it to the set under tagSetKey and counts
 * stored tags under TAG_COUNT_KEY. When tag is already current, it only moves an entry that
 * store.find returns under a name other than owner, removing it and adding tag to the set. When
 * the count is about to reach 30, the lexicographically smallest string across every Set value in
 * the bag is dropped first.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TagIndexWriter implements ProductSource {
    public final LocalStorage store;
    public final String tag;
    public final String owner;
    public final CacheKey tagSetKey;

    public TagIndexWriter(LocalStorage store, String tag, String owner, CacheKey tagSetKey) {
        this.store = store;
        this.tag = tag;
        this.owner = owner;
        this.tagSetKey = tagSetKey;
    }

    @Override
    public final Object apply(Object o) {
        LocalStorage store = this.store;
        String tag = this.tag;
        String owner = this.owner;
        CacheKey tagSetKey = this.tagSetKey;
        KeyValueBag bag = (KeyValueBag) o;
        Long zero = 0L;
        // A bag with no current tag reads as "", so the full insert path runs.
        if (((String) BlobTypes.get(bag, LocalStorage.CURRENT_TAG_KEY, "")).equals(tag)) {
            CacheKey existing = store.find(bag, tag);
            if (existing == null || existing.name.equals(owner)) {
                return null;
            }
            synchronized (store) {
                store.remove(bag, tag);
                // The stored set is copied before the add, so the set previously held in the bag
                // is not changed in place.
                HashSet tags = new HashSet<>((Collection) BlobTypes.get(bag, tagSetKey, new HashSet<>()));
                tags.add(tag);
                bag.put(tagSetKey, tags);
            }
            return null;
        }
        CacheKey countKey = LocalStorage.TAG_COUNT_KEY;
        long count = (Long) BlobTypes.get(bag, countKey, zero);
        // This branch is taken only when the count is exactly 29. For example, 29 drops one tag
        // and stores 28, and the insert below then writes 29, so the count stays below 30.
        if (count + 1L == 30L) {
            // Limit reached: drop the smallest stored tag before adding the new one.
            synchronized (store) {
                // The count is re-read under the lock, so the decrement is applied to the value
                // held at that moment.
                long lockedCount = (Long) BlobTypes.get(bag, countKey, zero);
                String oldestKeyName = "";
                Set oldestSet = new HashSet<>();
                String oldest = null;
                for (Map.Entry entry : (Set<Map.Entry>) bag.asMap().entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        Set value = (Set) entry.getValue();
                        for (String candidate : (Set<String>) value) {
                            // Only a strictly smaller candidate replaces the current one, so among
                            // equal strings the first one found is kept, along with its key and
                            // set.
                            if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                continue;
                            }
                            oldestKeyName = ((CacheKey) entry.getKey()).name;
                            oldest = candidate;
                            oldestSet = value;
                        }
                    }
                }
                HashSet trimmed = new HashSet<>(oldestSet);
                trimmed.remove(oldest);
                bag.put(new CacheKey(oldestKeyName), trimmed);
                countKey = LocalStorage.TAG_COUNT_KEY;
                count = lockedCount - 1L;
                bag.store(countKey, count);
            }
        }
        HashSet tags = new HashSet<>((Collection) BlobTypes.get(bag, tagSetKey, new HashSet<>()));
        tags.add(tag);
        bag.put(tagSetKey, tags);
        bag.put(countKey, count + 1L);
        // The current-tag marker is written last, after the set and the count are updated.
        bag.store(LocalStorage.CURRENT_TAG_KEY, tag);
        return null;
    }
}
