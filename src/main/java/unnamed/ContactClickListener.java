/*
 * Handles the contact screen's buttons. Back closes the screen, and send checks the three fields
 * on the device and starts sending only when all of them pass.
 */
package unnamed;

import android.util.Patterns;
import android.view.View;

import java.util.LinkedHashMap;

import cl.renmezo.app.ContactActivity;
import cl.renmezo.app.R;

/**
 * The contact screen's buttons: 0 back, 1 send the message (name of 3 to 32 characters, a valid
 * e-mail, a message of 10 to 3000 characters).
 */
public final class ContactClickListener implements View.OnClickListener {
    public final ContactActivity activity;
    public final byte kind;

    public ContactClickListener(ContactActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ContactActivity activity = this.activity;
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Old errors are cleared first, so fields that are now valid lose their earlier message.
        for (Object layout : ((java.util.Map) activity.mFieldLayouts.getValue()).values()) {
            ((com.google.android.material.textfield.TextInputLayout) layout).setError(null);
        }
        activity.mErrorText.setVisibility(View.GONE);
        // The map keeps errors in the order they are checked, name then email then enquiry, for
        // showErrors.
        LinkedHashMap<String, String> errors = new LinkedHashMap<>();
        int nameLength = activity.readInput(R.id.contact_name).length();
        // For example, a two-letter name such as Al fails, while any name of 3 to 32 characters
        // passes.
        if (nameLength < 3 || nameLength > 32) {
            errors.put("name", activity.getString(R.string.contact_error_name));
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(activity.readInput(R.id.contact_email)).matches()) {
            errors.put("email", activity.getString(R.string.error_email));
        }
        int messageLength = activity.readInput(R.id.contact_message).length();
        if (messageLength < 10 || messageLength > 3000) {
            errors.put("enquiry", activity.getString(R.string.contact_error_message));
        }
        if (!errors.isEmpty()) {
            activity.showErrors(errors);
            return;
        }
        // The send button is disabled and the progress is shown before the launch, so a second tap
        // cannot start another send. launch does not read the mask 3.
        activity.mSendButton.setEnabled(false);
        activity.mProgress.setVisibility(View.VISIBLE);
        CoroutineUtils.launch(LifecycleScope.of(activity), null, new SuspendTaskLauncher(activity, null, (byte) 4), 3);
    }
}
