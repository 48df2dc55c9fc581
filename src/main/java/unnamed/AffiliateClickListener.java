/*
 * Handles the affiliate screen's back and save buttons. Saving clears earlier errors, collects
 * every field from the activity, disables the button, shows progress and launches the save
 * request, which holds the screen's session and the collected map.
 */
package unnamed;

import android.view.View;

import java.util.LinkedHashMap;

import cl.renmezo.app.AffiliateActivity;

/**
 * The affiliate screen's buttons: 0 back, 1 save the affiliate account (its fields and the
 * chosen payment method; agreement only when its box is shown).
 */
public final class AffiliateClickListener implements View.OnClickListener {
    public final AffiliateActivity activity;
    public final byte kind;

    public AffiliateClickListener(AffiliateActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AffiliateActivity activity = this.activity;
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Without a session there is nothing to save under, so the tap does nothing and no field
        // errors are cleared.
        if (activity.session == null) {
            return;
        }
        for (Object layout : activity.fieldLayouts.values()) {
            ((com.google.android.material.textfield.TextInputLayout) layout).setError(null);
        }
        activity.errorText.setVisibility(View.GONE);
        // A LinkedHashMap keeps the fields in fieldLayouts' key order, followed by payment_method
        // and, when present, agree.
        LinkedHashMap fields = new LinkedHashMap();
        for (String key : activity.fieldLayouts.keySet()) {
            fields.put(key, activity.getFieldText(key));
        }
        fields.put("payment_method", activity.getPaymentMethod());
        if (activity.checkBox.getVisibility() == View.VISIBLE) {
            fields.put("agree", activity.checkBox.isChecked() ? "1" : "0");
        }
        // The button is disabled before the request starts, so a second tap cannot launch the same
        // save again while this one runs.
        activity.saveButton.setEnabled(false);
        activity.progressBar.setVisibility(View.VISIBLE);
        // The request is launched in the activity's lifecycle scope, carrying the session, the
        // collected fields and kind 5.
        CoroutineUtils.launch(LifecycleScope.of(activity), null, new ActivityRequestCoroutine(activity, activity.session, fields, null, (byte) 5), 3);
    }
}
