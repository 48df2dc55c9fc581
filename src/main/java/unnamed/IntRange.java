/*
 * Both ends are fixed; a range with first above last yields nothing, and each iterator call starts
 * a fresh walk from first.
 */
package unnamed;

import java.util.Iterator;

/** The whole numbers from first to last (inclusive), in order. */
public class IntRange implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IntRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public IntIterator iterator() {
        return new IntIterator(first, last);
    }
}
