/*
 * Filters eagerly. Each iterator() call walks source again and copies the kept items into a new
 * ArrayList, so later changes to source show up on the next call but not in an iterator already
 * handed out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The items of source for which predicate gives sendWhen. Without a predicate, the non-null
 * items.
 */
public final class MappedSequence implements Iterable {
    public final Iterable source;
    public final boolean sendWhen;
    public final ProductSource predicate;

    public MappedSequence(Iterable source, boolean sendWhen, ProductSource predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        ArrayList items = new ArrayList();
        for (Object item : source) {
            // With a predicate, an item is kept only when apply returns a Boolean equal to
            // sendWhen. A null or non-Boolean result drops the item.
            if (predicate == null ? item != null : Boolean.valueOf(sendWhen).equals(predicate.apply(item))) {
                items.add(item);
            }
        }
        return items.iterator();
    }
}
