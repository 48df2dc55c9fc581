/*
 * One shared instance stands for every successful add, and the private constructor keeps it the
 * only one.
 */
package unnamed;

/** The product is in the cart. */
public final class CartAddSuccess implements CartAddResult {
    public static final CartAddSuccess INSTANCE = new CartAddSuccess();

    private CartAddSuccess() {
    }
}
