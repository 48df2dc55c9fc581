/*
 * An immutable record of a backend name, a priority and extra bytes, kept as the array given.
 * builder returns a new TransportRecordBuilder to fill.
 */
package unnamed;

/** A delivery context: its backend, priority and extras. */
public final class TransportRecord {
    public final String backendName;
    public final PriorityCodes priority;
    public final byte[] extras;

    public TransportRecord(String backendName, PriorityCodes priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static TransportRecordBuilder builder() {
        return new TransportRecordBuilder();
    }
}
