/*
 * Subclasses supply getSize and get; size is final and always forwards to getSize.
 */
package unnamed;

import java.util.AbstractList;

/** A read-only list by index; its size comes from getSize. */
public abstract class IndexedList extends AbstractList {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
