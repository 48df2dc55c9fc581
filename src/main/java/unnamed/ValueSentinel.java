/*
 * A marker object told apart by its byte kind; equality stays identity.
 */
package unnamed;

/** A marker value, told apart by its kind. */
public final class ValueSentinel {
    public final byte kind;

    public ValueSentinel(byte kind) {
        this.kind = kind;
    }
}
