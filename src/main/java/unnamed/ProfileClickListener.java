/*
 * Handles the profile screen's back and save buttons. Save first clears every field error and the
 * general error text. It then validates either the password fields (when isEditMode is true) or
 * the profile fields, collecting messages by field name. Any error is shown through
 * showFieldErrors and stops the save. Otherwise an ActivityFlowContinuation is launched with
 * profileData.
 */
package unnamed;

import android.util.Patterns;
import android.view.View;

import java.util.LinkedHashMap;

import cl.renmezo.app.ProfileActivity;
import cl.renmezo.app.R;

/**
 * The profile screen's buttons: 0 back, 1 save. The profile needs names and a valid e-mail; the
 * password mode needs the minimum length and a matching confirmation.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileActivity activity;
    public final byte kind;

    public ProfileClickListener(ProfileActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ProfileActivity activity = this.activity;
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Without profileData there is nothing to save, so the click is ignored.
        if (activity.profileData == null) {
            return;
        }
        for (Object layout : activity.getFieldLayouts().values()) {
            if (layout != null) {
                ((com.google.android.material.textfield.TextInputLayout) layout).setError(null);
            }
        }
        activity.errorText.setVisibility(View.GONE);
        // LinkedHashMap keeps insertion order, so errors stay in form order: first name, last
        // name, then e-mail.
        LinkedHashMap errors = new LinkedHashMap();
        if (activity.isEditMode()) {
            // The minimum falls back to 6 when profileState is null. The password must be between
            // that minimum and 40 characters, so with a minimum of 6, a 5-character password fails
            // and a 41-character one always fails.
            int minLength = activity.profileState != null ? activity.profileState.minPasswordLength : 6;
            String password = activity.readFieldText(R.id.password_input);
            if (password.length() < minLength || password.length() > 40) {
                errors.put("password", activity.getString(R.string.error_min_length, minLength));
            } else if (!password.equals(activity.readFieldText(R.id.confirm_input))) {
                errors.put("confirm", activity.getString(R.string.error_confirm));
            }
        } else {
            if (activity.readFieldText(R.id.et_first_name).isEmpty()) {
                errors.put("firstname", activity.getString(R.string.error_first_name));
            }
            if (activity.readFieldText(R.id.et_last_name).isEmpty()) {
                errors.put("lastname", activity.getString(R.string.error_last_name));
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(activity.readFieldText(R.id.email_field)).matches()) {
                errors.put("email", activity.getString(R.string.error_email));
            }
        }
        if (!errors.isEmpty()) {
            activity.showFieldErrors(errors);
            return;
        }
        // Disabled before launching, so another tap cannot start a second save while this one
        // runs.
        activity.saveButton.setEnabled(false);
        activity.progress.setVisibility(View.VISIBLE);
        CoroutineUtils.launch(LifecycleScope.of(activity), null, new ActivityFlowContinuation(activity, activity.profileData, null, (byte) 7), 3);
    }
}
