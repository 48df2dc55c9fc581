/*
 * Shares one empty segment instance, created once when the class loads.
 */
package unnamed;

/** The shared values of channels. */
public final class ChannelConstants {
    public static final Segment emptySegment = new Segment(-1, null, new Object(), 3);
}
