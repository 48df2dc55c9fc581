/*
 * Provides list, set, map and string helpers that follow the behaviour of Kotlin's standard
 * library.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/** Collection helpers with Kotlin's meaning. */
public class CollectionUtils {
    public static Object firstOrNull(Iterable items) {
        Iterator it = items.iterator();
        // An empty iterable gives null, and so does one whose first element is null.
        return it.hasNext() ? it.next() : null;
    }

    public static String first(List<String> items) {
        if (items.isEmpty()) {
            // Unlike joinPath, an empty list gives null instead of throwing.
            return null;
        }
        return items.get(0);
    }

    /** The last element (the slug at the end of a path). */
    public static String joinPath(List<String> segments) {
        if (segments.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return segments.get(segments.size() - 1);
    }

    public static List toList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    public static Set toSet(Iterable items) {
        // The LinkedHashSet keeps first-seen order and drops repeats, so [b, a, b] becomes [b, a].
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    public static List copyOf(Collection items) {
        return new ArrayList(items);
    }

    /** A hash map capacity that holds size entries without growing. */
    public static int capacityFor(int size) {
        // Small sizes add one, so 2 gives 3. Larger sizes are divided by the 0.75 load factor, so
        // 12 gives 17.
        return size < 3 ? size + 1 : (int) (size / 0.75f + 1.0f);
    }

    /** The value under key; a missing key is an error. */
    public static Object findByKey(Object key, Map map) {
        // Because containsKey is checked first, a key that is present with a null value returns
        // null, and only an absent key throws.
        if (!map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return map.get(key);
    }

    /** Joins the items with separator, each through transform when one is given (mask unused). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, ProductSource transform, int mask) {
        // A null prefix or postfix counts as empty.
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            // The separator goes before every item but the first, so [a, b, c] with ", " gives "a,
            // b, c".
            if (count++ > 0) {
                sb.append(separator);
            }
            // Without a transform the item is appended in its string form, so a null item becomes
            // "null".
            sb.append(transform != null ? transform.apply(item) : item);
        }
        return sb.append(postfix == null ? "" : postfix).toString();
    }

    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, ProductSource transform, int mask) {
        // join gives exactly the result of joinToString.
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
