/*
 * Handles the button of the expired-link dialog on the reset-password screen by opening the
 * account screen in its place, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cl.renmezo.app.AccountActivity;
import cl.renmezo.app.ResetPasswordActivity;

/** The expired-link dialog's button: back to the account screen, where a new link is asked for. */
public final class ExpiredDialogListener implements DialogInterface.OnClickListener {
    public final ResetPasswordActivity activity;
    public final byte kind;

    public ExpiredDialogListener(ResetPasswordActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, AccountActivity.class));
        // Finishing the reset screen after starting the account screen takes it off the back
        // stack, so Back does not return to the expired link.
        activity.finish();
    }
}
