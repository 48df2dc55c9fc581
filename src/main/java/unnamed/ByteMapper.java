package unnamed;

import java.util.Arrays;

public final class ByteMapper implements ProductSource {
    public final byte mode;

    public ByteMapper(byte b) {
        this.mode = b;
    }

    /**
     * Mode 0 gives two lowercase hex digits per Byte, e.g. 10 -> "0a" and -1 -> "ff"; mode 1 adds
     * 65536 to Random.Default's next int; others test for null.
     */
    @Override
    public final Object apply(Object obj) {
        byte b = this.mode;
        boolean whenNull = true;
        switch (b) {
            case 0:
                Object[] args = new Object[1];
                Byte value = (Byte) obj;
                args[0] = value;
                value.byteValue();
                return String.format("%02x", Arrays.copyOf(args, 1));
            case 1:
                obj.getClass();
                return kotlin.random.Random.Default.nextInt() + 65536;
            default:
                return obj != null ? false : whenNull;
        }
    }
}
