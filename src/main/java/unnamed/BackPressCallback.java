/*
 * Adds nothing; the kinds and behaviour are exactly BackCallback's.
 */
package unnamed;

/** BackCallback under the name the web screens use. */
public final class BackPressCallback extends BackCallback {
    public BackPressCallback(Object activity, byte kind) {
        super(activity, kind);
    }
}
