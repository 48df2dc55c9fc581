/*
 * Each instance is bound to one button by its number: 0 closes the screen, 1 reloads the list, and
 * every other value, not only 2, opens the return form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cl.renmezo.app.ReturnFormActivity;
import cl.renmezo.app.ReturnsActivity;

/** The returns screen's buttons: 0 back, 1 retry, 2 a new return request. */
public final class ActivityClickListener implements View.OnClickListener {
    public final ReturnsActivity activity;
    public final byte kind;

    public ActivityClickListener(ReturnsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.loadReturns();
                return;
            default:
                activity.startActivity(new Intent(activity, ReturnFormActivity.class));
        }
    }
}
