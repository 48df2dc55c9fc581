/*
 * Back closes the screen; save checks the password locally and only then starts the request on the
 * activity's lifecycle scope.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashMap;

import cl.renmezo.app.R;
import cl.renmezo.app.ResetPasswordActivity;

/**
 * The new-password screen's buttons: 0 back, 1 save (minimum length, at most 40, matching
 * confirmation), sent with the link's token.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final ResetPasswordActivity activity;
    public final byte kind;

    public ResetClickListener(ResetPasswordActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ResetPasswordActivity activity = this.activity;
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Without a token from the link there is nothing to send, so save does nothing at all, not
        // even validation.
        if (activity.token == null) {
            return;
        }
        String password = text(R.id.password_input);
        LinkedHashMap errors = new LinkedHashMap();
        // The length must lie between minPasswordLength and 40 inclusive; with a minimum of 8,
        // seven or 41 characters fail.
        if (password.length() < activity.minPasswordLength || password.length() > 40) {
            errors.put("password", activity.getString(R.string.reset_password_invalid_length, activity.minPasswordLength));
        } else if (!password.equals(text(R.id.confirm_input))) {
            errors.put("confirm", activity.getString(R.string.error_confirm));
        }
        // Errors left from an earlier attempt are cleared on every field before any new ones are
        // shown.
        for (Object layout : ((java.util.Map) activity.formFields.getValue()).values()) {
            ((com.google.android.material.textfield.TextInputLayout) layout).setError(null);
        }
        activity.errorText.setVisibility(View.GONE);
        if (!errors.isEmpty()) {
            activity.showFieldErrors(errors);
            return;
        }
        // The button is disabled and progress shown while the request runs, so repeated taps start
        // nothing.
        activity.saveButton.setEnabled(false);
        activity.progress.setVisibility(View.VISIBLE);
        CoroutineUtils.launch(LifecycleScope.of(activity), null, new ActivityCoroutine(activity, password, null, null, (byte) 3), 3);
    }

    /**
     * Reads a field's text; a null Editable counts as empty.
     */
    private String text(int id) {
        Editable text = ((android.widget.EditText) activity.findViewById(id)).getText();
        return text == null ? "" : text.toString();
    }
}
