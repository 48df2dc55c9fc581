/*
 * Holds one integer version number, fixed at construction.
 */
package unnamed;

/** A newer version of the app that the store offers. */
public class UpdateInfo {
    public final int version;

    public UpdateInfo(int version) {
        this.version = version;
    }
}
