/*
 * A stateless singleton: the constructor is private and both INSTANCE and instance name the one
 * object, so results can be compared by identity.
 */
package unnamed;

/** A link that another app should handle (other schemes, social hosts, /app paths). */
public final class ExternalUrlResult implements ParseResult {
    public static final ExternalUrlResult INSTANCE = new ExternalUrlResult();
    public static final ExternalUrlResult instance = INSTANCE;

    private ExternalUrlResult() {
    }
}
