package unnamed;

/** The payload of a logged event. */
public interface EventPayload {
}
