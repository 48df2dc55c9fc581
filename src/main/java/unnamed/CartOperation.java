/*
 * Pairs a cart line with the change to apply to it, coded as one byte.
 */
package unnamed;

/** A change to one cart line: code 0 removes it, 1 adds one, 2 takes one away. */
public final class CartOperation {
    public final CartItem item;
    public final byte code;

    public CartOperation(CartItem item, byte code) {
        this.item = item;
        this.code = code;
    }
}
