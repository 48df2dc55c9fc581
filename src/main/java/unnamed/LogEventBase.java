package unnamed;

/** A logged event, as the transport sends it. */
public abstract class LogEventBase {
}
