/*
 * Acts on the affiliate's code. Kind 0 puts account.code on the clipboard under the screen's label
 * and confirms with a short toast. Any other kind sends the code as plain text through the system
 * chooser.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cl.renmezo.app.AffiliateActivity;
import cl.renmezo.app.R;

/** The affiliate's link: 0 copies it, 1 shares it. */
public final class AffiliateActionListener implements View.OnClickListener {
    public final AffiliateActivity activity;
    public final AffiliateInfo account;
    public final byte kind;

    public AffiliateActionListener(AffiliateActivity activity, AffiliateInfo account, int kind) {
        this.activity = activity;
        this.account = account;
        // The int is cast to a byte; onClick only tests it against 0.
        this.kind = (byte) kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.affil_my_id), account.code));
            }
            // The toast is shown even when no clipboard service was found and nothing was copied.
            Toast.makeText(activity, R.string.affil_copied, Toast.LENGTH_SHORT).show();
        } else {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, account.code);
            // A null title lets the chooser use its own default heading.
            activity.startActivity(Intent.createChooser(send, null));
        }
    }
}
