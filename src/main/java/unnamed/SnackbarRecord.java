/*
 * Adapts a Snackbar to TransientBar.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

/** A shown snackbar, dismissed after its action ran. */
public final class SnackbarRecord implements TransientBar {
    public final Snackbar snackbar;

    public SnackbarRecord(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void dispatchDismiss(int event) {
        // The event code is ignored, so every dismiss request dismisses the snackbar.
        snackbar.dismiss();
    }
}
