/*
 * Guesses a starting capacity: a collection gives its real size, for example 4 for a set of four,
 * and any other iterable gives 10.
 */
package unnamed;

import java.util.Collection;

/** The size of a collection, or a default for other iterables (to size a new list). */
public class CollectionSizes {
    public static int sizeOf(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    /**
     * Gives the same answer as sizeOf.
     */
    public static int sizeOrDefault(Iterable items) {
        return sizeOf(items);
    }
}
