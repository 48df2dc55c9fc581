/*
 * Keeps a full byte array while giving the base class only its first 25 bytes.
 */
package unnamed;

import java.util.Arrays;

public final class TruncatedByteArray extends KeyBase {
   public final byte[] bytes;

   /**
    * Returns the stored array itself, not a copy.
    */
   public final byte[] getBytes() {
      return this.bytes;
   }

   public TruncatedByteArray(byte[] bytes) {
      // copyOfRange zero-pads inputs shorter than 25 bytes, so the base always receives exactly
      // 25.
      super(Arrays.copyOfRange(bytes, 0, 25));
      this.bytes = bytes;
   }
}
