/*
 * Runs the cart screen's status button action when asked for a value and returns the no-result
 * marker.
 */
package unnamed;

import cl.renmezo.app.CartActivity;

/** The cart's status button: 0 back to the store (the cart is empty), 1 load the cart again. */
public final class CartStatusAction implements ValueProvider {
    public final CartActivity activity;
    public final byte kind;

    public CartStatusAction(CartActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public CartStatusAction(CartActivity activity, int kind) {
        // The int is narrowed to a byte, so 257 becomes 1.
        this(activity, (byte) kind);
    }

    @Override
    public Object get() {
        // Only kind 0 closes the screen; every other kind reloads the cart.
        if (kind == 0) {
            activity.finish();
        } else {
            activity.reload();
        }
        return CoroutineSignals.UNIT;
    }
}
