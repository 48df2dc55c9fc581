package unnamed;

/** A failed result's message, under the name the checkout bodies use. */
public interface CheckoutError<T> extends LoadFailure<T> {
}
