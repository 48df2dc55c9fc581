/*
 * Overrides iterator only to return the IntSpanIterator type; the walk itself is unchanged.
 */
package unnamed;

/** An IntRange under the name OrderTrackingActivity uses. */
public final class IntSpan extends IntRange {
    public IntSpan(int first, int last) {
        super(first, last);
    }

    @Override
    public IntSpanIterator iterator() {
        return new IntSpanIterator(first, last);
    }
}
