/*
 * Static helpers that compose sequence wrappers; only toList consumes anything, and the others
 * just wrap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Sequence steps over iterables: from an iterator, map dropping nulls, to a list. */
public class SequenceOps {
    public static Iterable asSequence(Iterator iterator) {
        return new OnceSequence(iterator);
    }

    public static Iterable ofIterator(Iterator iterator) {
        return asSequence(iterator);
    }

    public static MappedSequence mapNotNull(Iterable source, ProductSource transform) {
        // The transform is applied first, and the MappedSequence wrapper goes around it; the
        // wrapper's extra arguments are fixed here.
        return new MappedSequence(new TransformedSequence(source, transform), false, null);
    }

    public static TransformedSequence transform(Iterable source, ProductSource transform) {
        return new TransformedSequence(source, transform);
    }

    public static List toList(Iterable source) {
        // Drains the iterable once, in iteration order; an empty source gives an empty list.
        ArrayList list = new ArrayList();
        for (Object item : source) {
            list.add(item);
        }
        return list;
    }
}
