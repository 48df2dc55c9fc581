/*
 * A RequestState that carries a value with its hash. The one-argument constructor makes a state
 * with a null value and hash 0.
 */
package unnamed;

/** A state of stored data that holds a value. */
public final class OrderRequest extends RequestState {
    /** The value held and its hash (DataStore reads). */
    public final Object value;
    public final int valueHash;

    public OrderRequest(int sequence) {
        this(null, 0, sequence);
    }

    public OrderRequest(Object value, int valueHash, int sequence) {
        // sequence is handed to RequestState unchanged.
        super(sequence);
        this.value = value;
        this.valueHash = valueHash;
    }
}
