package unnamed;

/** What owns a flow that can be aborted. */
public interface FlowOwner {
}
