/*
 * An AppCompat alert dialog created with the given theme resource, adding nothing else.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The alert dialog that MaterialDialogBuilder makes. */
public final class StyledAlertDialog extends AlertDialog {
    public StyledAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
