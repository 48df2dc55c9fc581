/*
 * Extends IOException, so callers that handle I/O failures also catch it.
 */
package unnamed;

import java.io.IOException;

/** Bytes that do not decode. */
public final class DecodeException extends IOException {
    public DecodeException(String message) {
        super(message);
    }
}
