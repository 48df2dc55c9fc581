/*
 * Adds nothing; both arguments go straight to MenuItemClickListener's constructor.
 */
package unnamed;

/** Another name of MenuItemClickListener. */
public final class ActionClickListener extends MenuItemClickListener {
    public ActionClickListener(ValueProvider action, byte kind) {
        super(action, kind);
    }
}
