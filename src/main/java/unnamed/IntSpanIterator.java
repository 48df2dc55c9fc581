/*
 * Inherits everything from IntIterator; only its name differs.
 */
package unnamed;

/** An IntIterator under the name OrderTrackingActivity uses. */
public final class IntSpanIterator extends IntIterator {
    public IntSpanIterator(int first, int last) {
        super(first, last);
    }
}
