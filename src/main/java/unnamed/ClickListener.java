/*
 * Closes the screen behind a dialog when the dialog's button is pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cl.renmezo.app.PaymentWebActivity;

/**
 * A dialog's leave button. Kind 3 (payment page): leaves the payment unfinished. Otherwise the
 * screen simply closes.
 */
public final class ClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public ClickListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public ClickListener(Activity activity) {
        // Without a kind the listener uses 0 and simply finishes the activity.
        this(activity, (byte) 0);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Kind 3 requires the activity to be a PaymentWebActivity, since it is cast before
        // finishWithResult is called.
        if (kind == 3) {
            ((PaymentWebActivity) activity).finishWithResult(Activity.RESULT_CANCELED);
        } else {
            activity.finish();
        }
    }
}
