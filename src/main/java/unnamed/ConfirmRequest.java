/*
 * Extends the version-only update info with a display label and the install link that the continue
 * button opens.
 */
package unnamed;

/** The update prompt: the offered version, its label and where it is installed from. */
public final class ConfirmRequest extends UpdateInfo {
    public final String label;
    public final String url;

    public ConfirmRequest(int version, String label, String url) {
        super(version);
        this.label = label;
        this.url = url;
    }
}
