/*
 * Stores objects by integer index in an array that grows on demand; reading an index past the end
 * returns null instead of throwing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SlotArray {

    private volatile AtomicReferenceArray<Object> array;

    public SlotArray(int initialCapacity) {
        array = new AtomicReferenceArray<>(initialCapacity);
    }

    public final int size() {
        // Reports the current capacity, not the number of filled slots.
        return array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> currentArray = array;
        if (index < currentArray.length()) {
            return currentArray.get(index);
        }
        return null;
    }

    public final void put(int index, SlotEntry i) {
        AtomicReferenceArray<Object> currentArray = array;
        int n = currentArray.length();
        if (index < n) {
            // make sure visible to get (volatile write)
            currentArray.set(index, i);
            return;
        }
        // grow array if needed
        int required = index + 1;
        // With capacity 4, index 9 gives required 10 and doubled 8, so the new array holds 10
        // slots, while index 5 gives 8. At capacity 0 doubling gives 0, so required is used.
        int doubled = n * 2;
        int newSize = required < doubled ? doubled : required;
        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newSize);
        for (int j = 0; j < n; j++) {
            newArray.set(j, currentArray.get(j));
        }
        // put into newArray before making it visible
        newArray.set(index, i);
        array = newArray; // volatile write makes appended i visible
    }

}
