/*
 * Builds a fresh list on every iterator call: it walks source, copying each item or expanding it
 * through transform, then sorts the list if a comparator was given. Nothing is cached, so a change
 * to source shows in the next iteration, while a returned iterator works on its own copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * With a comparator: the items of source in that order. With a transform: the items of the
 * iterables that transform makes of each item, one after the other.
 */
public final class FlatMapSequence implements Iterable {
    public final Iterable source;
    public final Comparator comparator;
    public final ProductSource transform;

    public FlatMapSequence(Iterable source, Comparator comparator, byte kind) {
        this.source = source;
        this.comparator = comparator;
        this.transform = null;
    }

    public FlatMapSequence(Iterable source, ProductSource transform) {
        this.source = source;
        this.comparator = null;
        this.transform = transform;
    }

    @Override
    public Iterator iterator() {
        ArrayList items = new ArrayList();
        for (Object item : source) {
            if (transform == null) {
                items.add(item);
            } else {
                // transform's result must be Iterable; e.g. items a and b mapped to [1, 2] and []
                // give 1, 2.
                for (Object inner : (Iterable) transform.apply(item)) {
                    items.add(inner);
                }
            }
        }
        if (comparator != null) {
            // Collections.sort is stable, so items that compare equal keep the order they were met
            // in.
            Collections.sort(items, comparator);
        }
        return items.iterator();
    }
}
