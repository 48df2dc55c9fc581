/*
 * Handles a radio group change on one of two screens chosen by kind; activity is held as Object
 * and cast to the screen that kind implies, so a mismatch throws ClassCastException.
 */
package unnamed;

import android.widget.RadioGroup;

import cl.renmezo.app.AffiliateActivity;
import cl.renmezo.app.GdprActivity;
import cl.renmezo.app.R;

/**
 * A radio group's choice: 0 the affiliate payment method shows its section, 1 the GDPR action
 * names the send button after it.
 */
public final class GroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final Object activity;
    public final byte kind;

    public GroupCheckListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 0) {
            ((AffiliateActivity) activity).updatePaymentSections();
        } else {
            GdprActivity gdpr = (GdprActivity) activity;
            // Reads the current choice through the activity rather than from checkedId: the remove
            // text when isRemoveSelected is true, the export text otherwise.
            gdpr.mSendButton.setText(gdpr.isRemoveSelected() ? R.string.gdpr_send_remove : R.string.gdpr_send_export);
        }
    }
}
