/*
 * Tracks an iterator's position over an ArrayMap: cursor is the next slot, lastIdx is the slot
 * last returned (-1 when there is none), and expectedModCount is the map's modCount when iteration
 * started. A mismatch between the two counts raises ConcurrentModificationException. readShort
 * instead treats map as a ByteBuffer, using lastIdx as the base offset and expectedModCount as the
 * exclusive bound.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

/**
 * Base class for `ArrayMap` iterators.
 */
public abstract class MapIterator {

    public int cursor;
    public int lastIdx;
    public int expectedModCount;

    public Object map;

    public MapIterator() {
        // Creates the shared IteratorContext on first use; the int constructor skips this step.
        if (IteratorContext.instance == null) {
            IteratorContext.instance = new IteratorContext();
        }
    }

    public MapIterator(int unused) {}

    public boolean hasNext() {
        return this.cursor < ((ArrayMap) this.map).size;
    }

    public void remove() {
        ArrayMap map = (ArrayMap) this.map;
        this.checkForComodification();
        if (this.lastIdx != -1) {
            map.checkForComodification();
            // After the removal, lastIdx is reset so a second remove without next fails, and
            // expectedModCount is resynced so the iterator's own removal does not trip the check.
            map.removeAt(this.lastIdx);
            this.lastIdx = -1;
            this.expectedModCount = map.modCount;
            return;
        }
        ErrorHelper.illegalState("Call next() before removing element from the iterator.");
    }

    public int readShort(int offset) {
        if (offset < this.expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastIdx + offset);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((ArrayMap) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipEmpty() {
        // Advances past slots whose hash is negative, stopping at the first non-negative hash or
        // at size.
        while (this.cursor < ((ArrayMap) this.map).size && ((ArrayMap) this.map).hashes[this.cursor] < 0) {
            ++this.cursor;
        }
    }
}
