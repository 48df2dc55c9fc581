/*
 * Holds byte-level constants built once in a static initializer, namely the UTF-8 charset and a
 * zero-length array, along with a long hash and a null check.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteUtils {
    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTES;

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low ones with XOR. For example, 0x100000002 gives 1 ^ 2
        // = 3.
        return (int) (value ^ (value >>> 32));
    }

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        byte[] empty = new byte[0];
        EMPTY_BYTES = empty;
        ByteBuffer.wrap(empty);
        ByteArrayReader reader = new ByteArrayReader(empty, 0, empty.length, false);
        try {
            reader.pushLimit(0);
        } catch (DecodeException e) {
            // A DecodeException while setting the empty reader's limit fails class initialization
            // as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            // Only a null value reaches this call, which receives the given message.
            SwitchDispatcher.throwNullPointer(str);
        }
    }
}
