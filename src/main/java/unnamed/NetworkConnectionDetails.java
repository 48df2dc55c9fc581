/*
 * A value class: two instances are equal when both ints match, and hashCode combines the same two
 * fields so equal objects hash alike.
 */
package unnamed;

/** The network an event was logged on: its type and mobile subtype. */
public final class NetworkConnectionDetails {
    public final int networkType;
    public final int mobileSubtype;

    public NetworkConnectionDetails(int networkType, int mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NetworkConnectionDetails && ((NetworkConnectionDetails) o).networkType == networkType
                && ((NetworkConnectionDetails) o).mobileSubtype == mobileSubtype;
    }

    @Override
    public int hashCode() {
        // Multiplying networkType moves it away from the low bits that mobileSubtype fills. For
        // example, type 1 with subtype 2 gives 1000003 ^ 2 = 1000001.
        return networkType * 1000003 ^ mobileSubtype;
    }
}
