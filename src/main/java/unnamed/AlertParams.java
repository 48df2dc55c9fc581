/*
 * A mutable holder that BaseAlertBuilder fills before create() copies it onto a dialog. A null
 * text means that element is left out, and a dialog stays cancelable unless cancelable is set to
 * false.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** What an alert dialog shows: its texts, its buttons and whether it can be cancelled. */
public final class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public boolean cancelable = true;

    public AlertParams(Context context) {
        this.context = context;
    }
}
