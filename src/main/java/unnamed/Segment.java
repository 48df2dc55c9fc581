/*
 * Each segment points back only through previous, so a chain can be walked only backward from a
 * segment.
 */
package unnamed;

/** A segment of a channel's buffer: its id, the one before it and its slots. */
public class Segment {
    public final long id;
    public final Segment previous;
    public final Object data;
    public final int pointers;

    public Segment(long id, Segment previous, Object data, int pointers) {
        this.id = id;
        this.previous = previous;
        this.data = data;
        this.pointers = pointers;
    }
}
