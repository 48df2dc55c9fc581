/*
 * Declares a final BooleanStateBase that also implements Marker, passing its boolean straight to
 * the base constructor.
 */
package unnamed;

public final class BooleanFlag extends BooleanStateBase implements Marker {

    public BooleanFlag(boolean z) {
        super(z);
    }
}
