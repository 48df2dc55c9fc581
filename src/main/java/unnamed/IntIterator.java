/*
 * hasNext is worked out up front and switched off on reaching last, never by stepping past it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an IntRange; hasNext tells whether nextInt has a number left. */
public class IntIterator implements Iterator<Integer> {
    public final int last;
    public boolean hasNext;
    public int next;

    public IntIterator(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasNext = first <= last;
    }

    public final int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        // Stopping at last before incrementing lets a range ending at Integer.MAX_VALUE finish
        // without overflow. Example: 3 to 5 yields 3, 4, 5, then hasNext is false.
        if (value == last) {
            hasNext = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    @Override
    public final Integer next() {
        return nextInt();
    }
}
