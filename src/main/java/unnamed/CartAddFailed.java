package unnamed;

/** The store could not be reached or answered with something other than JSON. */
public final class CartAddFailed implements CartAddResult {
}
