/*
 * Holds one boolean, fixed at construction, for subclasses to build on.
 */
package unnamed;

/** A state of one boolean. */
public class BooleanStateBase {
    public final boolean value;

    public BooleanStateBase(boolean value) {
        this.value = value;
    }
}
