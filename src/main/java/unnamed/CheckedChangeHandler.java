/*
 * Clears the error on the registration screen's agreement box once the user ticks it.
 */
package unnamed;

import android.widget.CompoundButton;

import cl.renmezo.app.RegisterActivity;

/** The registration agreement box: checking it clears the agreement error. */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final RegisterActivity activity;
    public final byte kind;

    public CheckedChangeHandler(RegisterActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unticking leaves any error that is shown as it is, and kind is not consulted.
        if (checked) {
            activity.agree.setError(null);
        }
    }
}
