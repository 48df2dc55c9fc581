/*
 * A CheckoutSuccess wrapping value, whose flag is always false.
 */
package unnamed;

/** A successful order lookup. */
public final class SuccessResult extends CheckoutSuccess {
    public SuccessResult(Object value) {
        super(value, false);
    }
}
