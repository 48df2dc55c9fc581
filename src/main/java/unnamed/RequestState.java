/*
 * Holds one immutable sequence number, fixed when the state is made.
 */
package unnamed;

/** A versioned state of stored data: sequence grows with each update. */
public class RequestState {
    public final int sequence;

    public RequestState(int sequence) {
        this.sequence = sequence;
    }
}
