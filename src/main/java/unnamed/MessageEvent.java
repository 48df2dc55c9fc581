/*
 * Lists message events, each with a fixed numeric code that getCode returns, widened from its
 * stored byte.
 */
package unnamed;

public enum MessageEvent implements HasCode {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final byte code;

    MessageEvent(int i) {
        this.code = (byte) i;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
