package unnamed;

/** A CheckoutResult, under the name the Kotlin bodies use. */
public interface ApiResult<T> extends CheckoutResult<T> {
}
