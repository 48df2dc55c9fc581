package unnamed;

/** A state of stored data that holds a value. */
public final class OrderRequest extends RequestState {
    public OrderRequest(int sequence) {
        super(sequence);
    }
}
