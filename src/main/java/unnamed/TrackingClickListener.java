/*
 * One click handler for the tracking screen's three buttons, chosen by kind. 0 closes the screen,
 * 1 starts the lookup, and any other value copies the e-mail field to the clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cl.renmezo.app.OrderTrackingActivity;
import cl.renmezo.app.R;

/** The tracking screen's buttons: 0 back, 1 look up, 2 copy the e-mail. */
public final class TrackingClickListener implements View.OnClickListener {
    public final OrderTrackingActivity activity;
    public final byte kind;

    public TrackingClickListener(OrderTrackingActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        OrderTrackingActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.submitSearch();
                return;
            default:
                // With no clipboard service nothing is copied, and the confirmation toast below is
                // shown either way.
                ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
                // The field is read at click time, so whatever is currently typed gets copied.
                CharSequence email = ((TextView) activity.findViewById(R.id.email_input)).getText();
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("email", email));
                }
                Toast.makeText(activity, R.string.tracking_email_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
