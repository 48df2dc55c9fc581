/*
 * An unchecked exception that can be created with or without a message.
 */
package unnamed;

/** A route or kind that no branch handles. */
public final class UnsupportedRouteException extends RuntimeException {
    public UnsupportedRouteException() {
        super();
    }

    public UnsupportedRouteException(String message) {
        super(message);
    }
}
