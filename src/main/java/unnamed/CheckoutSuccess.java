/*
 * Wraps a successful result for both the ApiSuccess and LoadSuccess views; value and parsed always
 * refer to the same object.
 */
package unnamed;

/** A successful store call and its parsed value; fromCache when the value came from ApiCache. */
public class CheckoutSuccess<T> implements ApiSuccess<T>, LoadSuccess<T> {
    public final T value;
    public final T parsed;
    public final boolean fromCache;

    public CheckoutSuccess(T value, boolean fromCache) {
        this.value = value;
        this.parsed = value;
        this.fromCache = fromCache;
    }

    @Override
    public final T getData() {
        // getData and getValue both return value, so either interface sees the same object.
        return value;
    }

    @Override
    public final T getValue() {
        return value;
    }

    /** The second value of the result: a catalog page whose duplicates were dropped. */
    public final boolean getFlag() {
        // Returns the same fromCache flag that getFromCache gives.
        return fromCache;
    }

    @Override
    public final boolean getFromCache() {
        return fromCache;
    }
}
