/*
 * One listener class serves both registration buttons, told apart by the kind byte given at
 * construction.
 */
package unnamed;

import android.view.View;

import cl.renmezo.app.RegisterActivity;

/** The registration screen's buttons: 0 back, 1 register. */
public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterActivity activity;
    public final byte kind;

    public RegisterClickListener(RegisterActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 closes the screen; every other value submits.
        if (kind == 0) {
            activity.finish();
        } else {
            activity.submit();
        }
    }
}
