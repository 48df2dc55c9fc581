/*
 * An unchecked exception carrying only a message.
 */
package unnamed;

/** A required dependency of a component has no provider. */
public final class UnsatisfiedDependencyException extends RuntimeException {
    public UnsatisfiedDependencyException(String message) {
        super(message);
    }
}
