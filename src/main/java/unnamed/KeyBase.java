/*
 * Holds a byte array by reference, set once at construction.
 */
package unnamed;

/** A key made of bytes. */
public class KeyBase {
    public final byte[] key;

    public KeyBase(byte[] key) {
        this.key = key;
    }
}
