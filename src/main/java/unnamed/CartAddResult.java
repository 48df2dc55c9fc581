package unnamed;

/** The outcome of adding a product to the cart. */
public interface CartAddResult {
}
