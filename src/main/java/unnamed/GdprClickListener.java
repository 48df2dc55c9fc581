/*
 * Handles clicks on the GdprActivity screen, with the mode byte choosing the behaviour. Mode 0
 * closes the activity, and any other mode validates the entered email and then submits. Submission
 * first clears earlier error state and checks the address against the platform email pattern. It
 * then either submits directly or, when removal is selected, asks for confirmation in a dialog.
 * The activity's email layout, error text and email field must be set before a non-zero-mode
 * click, and each null view is passed to CoroutineUtils.throwUninitialized.
 */
package unnamed;

import android.util.Patterns;
import android.view.View;

import cl.renmezo.app.GdprActivity;

import com.google.android.material.textfield.TextInputLayout;

public final class GdprClickListener implements View.OnClickListener {
    public final byte mode;
    public final GdprActivity activity;

    public GdprClickListener(GdprActivity activity, byte b) {
        this.mode = b;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.mode;
        GdprActivity activity = this.activity;
        switch (b) {
            case 0:
                int i = GdprActivity.NO_VALUE;
                activity.finish();
                return;
            default:
                int j = GdprActivity.NO_VALUE;
                TextInputLayout textInputLayout = activity.mEmailLayout;
                if (textInputLayout == null) {
                    CoroutineUtils.throwUninitialized("emailLayout");
                    throw null;
                }
                // The old error is cleared and the error text hidden first, so a message from an
                // earlier attempt does not stay up during a new one.
                textInputLayout.setError(null);
                View view2 = activity.mErrorText;
                if (view2 == null) {
                    CoroutineUtils.throwUninitialized("errorText");
                    throw null;
                }
                // 8 is View.GONE, so the hidden error text also gives up its layout space.
                view2.setVisibility(8);
                if (!Patterns.EMAIL_ADDRESS.matcher(activity.readEmail()).matches()) {
                    TextInputLayout textInputLayout2 = activity.mEmailLayout;
                    if (textInputLayout2 == null) {
                        CoroutineUtils.throwUninitialized("emailLayout");
                        throw null;
                    }
                    // On an invalid address, the error is shown on the layout and focus moves to
                    // the field; nothing is submitted.
                    textInputLayout2.setError(activity.getString(2131886479));
                    View view3 = activity.mEmailField;
                    if (view3 != null) {
                        view3.requestFocus();
                        return;
                    } else {
                        CoroutineUtils.throwUninitialized("emailField");
                        throw null;
                    }
                } else if (!activity.isRemoveSelected()) {
                    activity.submitRequest();
                    return;
                } else {
                    // When removal is selected, the user confirms first. The positive button,
                    // labelled with the platform's cancel text, gets no listener. The negative
                    // button carries the action through a DialogClickListener in mode 3.
                    MaterialDialogBuilder materialDialogBuilder = new MaterialDialogBuilder(activity);
                    materialDialogBuilder.setTitle(2131886325);
                    materialDialogBuilder.setMessage(2131886327);
                    materialDialogBuilder.setPositiveButton(android.R.string.cancel, null);
                    materialDialogBuilder.setNegativeButton(2131886324, new DialogClickListener(activity, null, (byte) 3));
                    materialDialogBuilder.show();
                    return;
                }
        }
    }
}
