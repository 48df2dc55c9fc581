/*
 * Routes a tap to MainActivity's openUrl: kind 0 opens homeUrl, any other kind retries.
 */
package unnamed;

import android.view.View;

import cl.renmezo.app.MainActivity;

/** MainActivity's buttons: 0 the home header opens the store's home page, 2 retry loads the link that failed. */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final byte kind;

    public MainClickListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = this.activity;
        // Only 0 is tested, so every other kind, not just 2, takes the retry path.
        if (kind == 0) {
            activity.openUrl(activity.homeUrl, true);
            return;
        }
        // Retry: the link that failed (the offline view keeps it), or the home page.
        Object url = activity.offlineView.getTag();
        // The tag must be a String here, or the cast throws.
        activity.openUrl(url != null ? (String) url : activity.homeUrl, true);
    }
}
