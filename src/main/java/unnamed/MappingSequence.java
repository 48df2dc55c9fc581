/*
 * Wraps source in a TransformedSequence with transform, then in a MappedSequence with no
 * predicate, which keeps only the non-null results.
 */
package unnamed;

import java.util.Iterator;

/** Each item of source through transform, nulls dropped. */
public final class MappingSequence implements Iterable {
    public final Iterable source;
    public final ProductSource transform;
    public final byte kind;

    public MappingSequence(Iterable source, ProductSource transform, byte kind) {
        this.source = source;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // A null predicate makes MappedSequence keep the non-null items, and the false sendWhen is
        // then never consulted.
        return new MappedSequence(new TransformedSequence(source, transform), false, null).iterator();
    }
}
