/*
 * A ProductSource that passes one item to mapper and returns its result.
 */
package unnamed;

/** Applies mapper to each item (PaymentApi: one store method to its options). */
public final class TransformFunction implements ProductSource {
    public final ValueMapper mapper;
    public final byte kind;

    public TransformFunction(ValueMapper mapper, byte kind) {
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        return mapper.apply(item);
    }
}
