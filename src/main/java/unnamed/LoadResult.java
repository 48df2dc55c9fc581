package unnamed;

/** A CheckoutResult, under the name the Kotlin bodies use. */
public interface LoadResult<T> extends CheckoutResult<T> {
}
