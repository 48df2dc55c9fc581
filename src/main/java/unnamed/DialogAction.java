/*
 * A ContactActivity dialog button listener that dismisses the dialog whichever button was pressed;
 * closing the screen is left to the dialog's dismiss listener. The int kind is narrowed to a byte,
 * keeping only its low eight bits.
 */
package unnamed;

import android.content.DialogInterface;

import cl.renmezo.app.ContactActivity;

/** The contact screen's "sent" dialog button: closes the dialog (its dismissal closes the screen). */
public final class DialogAction implements DialogInterface.OnClickListener {
    public final ContactActivity activity;
    public final byte kind;

    public DialogAction(ContactActivity activity, int kind) {
        this.activity = activity;
        this.kind = (byte) kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
