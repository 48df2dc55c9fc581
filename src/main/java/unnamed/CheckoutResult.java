package unnamed;

/** The outcome of a store call: a success with its value, or an ErrorResult with a message. */
public interface CheckoutResult<T> {
}
