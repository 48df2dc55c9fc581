/*
 * A static until that hides Ranges.until and gives an IntSpan: until(2, 5) spans 2 to 4.
 */
package unnamed;

/** Ranges.until, as the IntSpan that OrderTrackingActivity walks. */
public final class RangeUtils extends Ranges {
    public static IntSpan until(int from, int to) {
        return new IntSpan(from, to - 1);
    }
}
