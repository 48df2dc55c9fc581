/*
 * Tracks a read position inside a window of a byte array, and pushLimit narrows reading to a
 * nested length.
 */
package unnamed;

/** Reads bytes of an array within nested limits. */
public final class ByteArrayReader {
    public final byte[] buffer;
    public final int limit;
    public int position;
    public int currentLimit = Integer.MAX_VALUE;

    public ByteArrayReader(byte[] buffer, int offset, int length, boolean immutable) {
        this.buffer = buffer;
        this.position = offset;
        // limit is the absolute end index of the window, so offset 4 and length 10 give 14.
        this.limit = offset + length;
    }

    /** Narrows the readable bytes to byteLimit from here; gives the limit it replaces. */
    public int pushLimit(int byteLimit) throws DecodeException {
        // With position 10 and limit 20, a byteLimit of 15 reaches 25 and throws. A byteLimit of 5
        // sets currentLimit to 15 and returns the previous value, which is Integer.MAX_VALUE the
        // first time.
        if (byteLimit < 0 || position + byteLimit > limit) {
            throw new DecodeException("Truncated message");
        }
        int old = currentLimit;
        currentLimit = position + byteLimit;
        return old;
    }
}
