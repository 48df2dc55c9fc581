/*
 * A click handler for the registration button after a failed load. It restores the submit label
 * and a RegisterClickListener with kind 1, then loads the form again.
 */
package unnamed;

import android.view.View;

import cl.renmezo.app.R;
import cl.renmezo.app.RegisterActivity;

/** The registration button after a failed load: loads the form again (and is the register button once more). */
public final class SubmitBlock implements View.OnClickListener {
    public final RegisterActivity activity;
    public final byte kind;

    public SubmitBlock(RegisterActivity activity, int kind) {
        this.activity = activity;
        // Narrowed to a byte, so values outside -128..127 wrap.
        this.kind = (byte) kind;
    }

    @Override
    public void onClick(View view) {
        activity.registerButton.setText(R.string.register_submit);
        activity.registerButton.setOnClickListener(new RegisterClickListener(activity, (byte) 1));
        activity.loadForm();
    }
}
