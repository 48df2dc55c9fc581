/*
 * A list that is always empty: size is 0, every get throws IndexOutOfBoundsException, and
 * AbstractList makes add and remove throw as well.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** The shared empty list. */
public class EmptyItems extends AbstractList {
    public static final EmptyItems INSTANCE = new EmptyItems();
    /**
     * EMPTY is the same object as INSTANCE, typed as List.
     */
    public static final List EMPTY = INSTANCE;

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
