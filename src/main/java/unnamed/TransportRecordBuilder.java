/*
 * Collects fields for a TransportRecord. priority starts at PriorityCodes.DEFAULT and extras at
 * null.
 */
package unnamed;

/** Builds a TransportRecord. */
public final class TransportRecordBuilder {
    public String backendName;
    public PriorityCodes priority = PriorityCodes.DEFAULT;
    public byte[] extras;

    public final TransportRecordBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    /**
     * Can be called repeatedly; each call makes a new record from the current fields.
     */
    public final TransportRecord build() {
        return new TransportRecord(backendName, priority, extras);
    }
}
