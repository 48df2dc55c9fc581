/*
 * An Iterable over source in which every item is mapped through transform.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Each item of source, passed through transform. */
public final class TransformedSequence implements Iterable {
    public final Iterable source;
    public final ProductSource transform;

    public TransformedSequence(Iterable source, ProductSource transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        ArrayList items = new ArrayList();
        for (Object item : source) {
            items.add(transform.apply(item));
        }
        return items.iterator();
    }
}
