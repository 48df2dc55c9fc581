/*
 * Finishes the activity it was given as soon as its dialog is dismissed, however that dismissal
 * happened.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** A dialog that closes its screen once dismissed (contact sent, GDPR request sent). */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;
    public final byte kind;

    public DismissListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Lets callers pass an int kind; it is narrowed to a byte, keeping the low eight bits, and
     * handed to the main constructor.
     */
    public DismissListener(Activity activity, int kind) {
        this(activity, (byte) kind);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
