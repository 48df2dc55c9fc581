/*
 * Answers the update prompt's continue button by opening the request's url in whatever app handles
 * it, then closes the app when the update is forced.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cl.renmezo.app.MainActivity;

/**
 * The update prompt's continue button: opens where the new version is installed from. A forced
 * update (purge) also closes the app, which cannot be used without it.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final ConfirmRequest request;
    public final boolean isPurge;

    public ConfirmDialogListener(MainActivity activity, ConfirmRequest request, boolean isPurge) {
        this.activity = activity;
        this.request = request;
        this.isPurge = isPurge;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // On a device with no app for the link this throws ActivityNotFoundException, which is
            // caught so the tap does not crash.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(request.url)));
        } catch (ActivityNotFoundException e) {
            // no app can open it
        }
        // The app closes on a forced update even when the link could not be opened.
        if (isPurge) {
            activity.finish();
        }
    }
}
