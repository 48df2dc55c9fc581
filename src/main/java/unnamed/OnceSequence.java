/*
 * Hands out its wrapped iterator on the first iterator() call and throws IllegalStateException on
 * every later one.
 */
package unnamed;

import java.util.Iterator;

/** The items of an iterator, which can be walked only once. */
public final class OnceSequence implements Iterable {
    private Iterator iterator;

    public OnceSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public synchronized Iterator iterator() {
        Iterator it = iterator;
        if (it == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        // The field is cleared inside the synchronized method, so two threads can never both
        // receive the same iterator.
        iterator = null;
        return it;
    }
}
