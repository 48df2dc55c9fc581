/*
 * A view of a window of an IndexedList. It stores the backing list, a start offset and a length,
 * and maps index i to offset + i. Taking a sublist of a view builds a new view over the same
 * backing list, so views never nest.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends IndexedList implements RandomAccess {
    public final IndexedList backingList;
    public final int length;
    public final int offset;

    public SubList(IndexedList list, int start, int end) {
        this.backingList = list;
        this.offset = start;
        // The range is checked against the backing list's size before length is computed; start 2
        // and end 5 give length 3.
        CoroutineUtils.checkRange(start, end, list.getSize());
        this.length = end - start;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int i) {
        int size = this.length;
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException(HashCombiner.formatIndex(i, size, "index: ", ", size: "));
        }
        // No copy is held, so each read reflects the backing list at that moment.
        return this.backingList.get(this.offset + i);
    }

    @Override
    public final List subList(int from, int to) {
        CoroutineUtils.checkRange(from, to, this.length);
        int start = this.offset;
        // Bounds are checked against this view's length and then shifted by offset. On a view
        // starting at 2, subList(1, 3) covers backing indices 3 to 5, end exclusive.
        return new SubList(this.backingList, from + start, to + start);
    }
}
