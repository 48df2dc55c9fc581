/*
 * Holds two shared sentinel objects: an EmptySentinel and a ValueSentinel built with (byte) 3.
 */
package unnamed;

public abstract class Sentinels {

    public static final EmptySentinel EMPTY = new EmptySentinel();

    public static final ValueSentinel ZERO_VALUE = new ValueSentinel((byte)3);
}
