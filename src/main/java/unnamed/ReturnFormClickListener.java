/*
 * Handles clicks on the return form of a ReturnFormActivity, chosen by the type byte given at
 * construction. Type 0 closes the activity and type 1 opens a date picker. Any other type
 * validates the form and, if it passes, submits it. Submission clears old errors, collects field
 * errors into a map and stops there if any exist. It then enforces terms acceptance, locks the UI,
 * builds a frozen request map and launches an ActivityFlowContinuation with that map in the
 * activity's lifecycle scope.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cl.renmezo.app.ReturnFormActivity;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class ReturnFormClickListener implements View.OnClickListener {
    public final byte type;

    public final ReturnFormActivity activity;

    public ReturnFormClickListener(ReturnFormActivity returnFormActivity, byte type) {
        this.type = type;
        this.activity = returnFormActivity;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.type;
        ReturnFormActivity returnFormActivity = this.activity;
        switch (type) {
            case 0:
                int closeDefaultId = ReturnFormActivity.DEFAULT_ID;
                // Type 0 only finishes the activity; nothing is validated or sent.
                returnFormActivity.finish();
                return;
            case 1:
                int dateDefaultId = ReturnFormActivity.DEFAULT_ID;
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on today.
                Calendar calendar = Calendar.getInstance();
                ReturnFormActivity pickerActivity = this.activity;
                DatePickerListener listener = new DatePickerListener(pickerActivity);
                DatePickerDialog datePickerDialog = new DatePickerDialog(pickerActivity, listener, calendar.get(1), calendar.get(2), calendar.get(5));
                // Capping the picker at the current time keeps future dates out of the date field.
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePickerDialog.show();
                return;
            default:
                int submitDefaultId = ReturnFormActivity.DEFAULT_ID;
                CheckoutConfig checkoutConfig = returnFormActivity.checkoutConfig;
                // With no checkoutConfig loaded, the click does nothing.
                if (checkoutConfig != null) {
                    String policy = checkoutConfig.terms;
                    // Clears the errors on every TextInputLayout in formFields first, so only
                    // problems found in this pass stay visible.
                    Iterator it = ((Map) returnFormActivity.formFields.getValue()).values().iterator();
                    while (it.hasNext()) {
                        ((TextInputLayout) it.next()).setError(null);
                    }
                    View errorView = returnFormActivity.errorText;
                    if (errorView == null) {
                        RuntimeHelpers.throwUninitialized("errorText");
                        // If a required view field is still null, this path ends in a throw, so
                        // the code after it can use the view. The same pattern repeats below.
                        throw null;
                    }
                    // Visibility 8 is View.GONE, which hides the general error line until
                    // showError sets it again.
                    errorView.setVisibility(8);
                    // A LinkedHashMap keeps errors in the order the fields are checked when passed
                    // to showFieldErrors.
                    Map map = new LinkedHashMap();
                    // Text that does not parse gives null, which is treated as 0 and rejected. For
                    // example, "abc" and "0" fail while "12" passes. The same rule applies to
                    // quantity.
                    Integer orderId = NumberParser.toIntOrNull(returnFormActivity.getFieldText(2131296700));
                    if ((orderId != null ? orderId.intValue() : 0) <= 0) {
                        map.put("order_id", returnFormActivity.getString(2131886504));
                    }
                    String fieldText = returnFormActivity.getFieldText(2131296440);
                    // matches() needs the whole text to fit four digits, a dash, two digits, a
                    // dash and two digits. Only the shape is checked, so "0000-99-99" passes while
                    // "20-1-1" fails.
                    String pattern = "\\d{4}-\\d{2}-\\d{2}";
                    Pattern patternCompile = Pattern.compile(pattern);
                    if (!patternCompile.matcher(fieldText).matches()) {
                        map.put("date_ordered", returnFormActivity.getString(2131886502));
                    }
                    // Product and model need at least three characters, so "ab" is rejected.
                    if (returnFormActivity.getFieldText(2131296749).length() < 3) {
                        map.put("product", returnFormActivity.getString(2131886505));
                    }
                    if (returnFormActivity.getFieldText(2131296625).length() < 3) {
                        map.put("model", returnFormActivity.getString(2131886503));
                    }
                    Integer quantity = NumberParser.toIntOrNull(returnFormActivity.getFieldText(2131296760));
                    if ((quantity != null ? quantity.intValue() : 0) <= 0) {
                        map.put("quantity", returnFormActivity.getString(2131886506));
                    }
                    // A pendingId of 0 is rejected under the reason key. The same value is sent
                    // later as return_reason_id.
                    if (returnFormActivity.pendingId == 0) {
                        map.put("reason", returnFormActivity.getString(2131886507));
                    }
                    if (returnFormActivity.getFieldText(2131296506).length() == 0) {
                        map.put("firstname", returnFormActivity.getString(2131886480));
                    }
                    if (returnFormActivity.getFieldText(2131296573).length() == 0) {
                        map.put("lastname", returnFormActivity.getString(2131886481));
                    }
                    // Uses the platform's Patterns.EMAIL_ADDRESS over the full field text.
                    if (!Patterns.EMAIL_ADDRESS.matcher(returnFormActivity.getFieldText(2131296482)).matches()) {
                        map.put("email", returnFormActivity.getString(2131886479));
                    }
                    // The telephone is checked only when the config marks it required; otherwise
                    // any text, even empty, is accepted.
                    if (checkoutConfig.phoneRequired && returnFormActivity.getFieldText(2131296881).length() < 3) {
                        map.put("telephone", returnFormActivity.getString(2131886482));
                    }
                    // Any field error ends the click here, so no request is built.
                    if (!map.isEmpty()) {
                        returnFormActivity.showFieldErrors(map);
                        return;
                    }
                    // A policy text means the user must accept it before submitting.
                    if (policy != null) {
                        MaterialCheckBox policyCheckBox = returnFormActivity.agree;
                        if (policyCheckBox == null) {
                            RuntimeHelpers.throwUninitialized("agree");
                            throw null;
                        }
                        if (!policyCheckBox.isChecked()) {
                            // Builds the refusal message by formatting the policy text into the
                            // string resource.
                            String string = returnFormActivity.getString(2131886478, policy);
                            returnFormActivity.showError(string);
                            return;
                        }
                    }
                    // Hides the keyboard using the submit button's window token. If the service
                    // lookup returns null, this step is skipped.
                    InputMethodManager inputMethodManager = returnFormActivity.getSystemService(InputMethodManager.class);
                    if (inputMethodManager != null) {
                        View tokenView = returnFormActivity.submitButton;
                        if (tokenView == null) {
                            RuntimeHelpers.throwUninitialized("submitButton");
                            throw null;
                        }
                        inputMethodManager.hideSoftInputFromWindow(tokenView.getWindowToken(), 0);
                    }
                    View submitView = returnFormActivity.submitButton;
                    if (submitView == null) {
                        RuntimeHelpers.throwUninitialized("submitButton");
                        throw null;
                    }
                    // A disabled view receives no clicks, so a second tap cannot start another
                    // submission while the progress view is shown. Visibility 0 is View.VISIBLE.
                    submitView.setEnabled(false);
                    View progressView = returnFormActivity.progress;
                    if (progressView == null) {
                        RuntimeHelpers.throwUninitialized("progress");
                        throw null;
                    }
                    progressView.setVisibility(0);
                    // Sends the raw field texts, not the parsed numbers, together with the
                    // selected product id and the reason id as strings.
                    FreezableMap freezableMap = new FreezableMap(8);
                    freezableMap.put("order_id", returnFormActivity.getFieldText(2131296700));
                    freezableMap.put("date_ordered", returnFormActivity.getFieldText(2131296440));
                    freezableMap.put("product_id", String.valueOf(returnFormActivity.selectedProductId));
                    freezableMap.put("product", returnFormActivity.getFieldText(2131296749));
                    freezableMap.put("model", returnFormActivity.getFieldText(2131296625));
                    freezableMap.put("quantity", returnFormActivity.getFieldText(2131296760));
                    freezableMap.put("return_reason_id", String.valueOf(returnFormActivity.pendingId));
                    MaterialSwitch materialSwitch = (MaterialSwitch) returnFormActivity.findViewById(2131296697);
                    // The opened switch is sent as "1" or "0".
                    freezableMap.put("opened", materialSwitch.isChecked() ? "1" : "0");
                    freezableMap.put("comment", returnFormActivity.getFieldText(2131296408));
                    freezableMap.put("firstname", returnFormActivity.getFieldText(2131296506));
                    freezableMap.put("lastname", returnFormActivity.getFieldText(2131296573));
                    freezableMap.put("email", returnFormActivity.getFieldText(2131296482));
                    freezableMap.put("telephone", returnFormActivity.getFieldText(2131296881));
                    MaterialCheckBox agreeView = returnFormActivity.agree;
                    if (agreeView == null) {
                        RuntimeHelpers.throwUninitialized("agree");
                        throw null;
                    }
                    // The agree key is added only when the checkbox is visible and checked;
                    // otherwise it is absent from the request.
                    if (agreeView.getVisibility() == 0) {
                        MaterialCheckBox agreeState = returnFormActivity.agree;
                        if (agreeState == null) {
                            RuntimeHelpers.throwUninitialized("agree");
                            throw null;
                        }
                        if (agreeState.isChecked()) {
                            freezableMap.put("agree", "1");
                        }
                    }
                    // The map is frozen and marked immutable before being handed off. If it holds
                    // no entries, FreezableMap.EMPTY is passed instead.
                    freezableMap.freeze();
                    freezableMap.immutable = true;
                    Map requestData = freezableMap.size > 0 ? freezableMap : FreezableMap.EMPTY;
                    // Launches an ActivityFlowContinuation tagged 9, carrying the request map, in
                    // the activity's lifecycle scope.
                    RuntimeHelpers.launch(LifecycleScope.of(returnFormActivity), null, new ActivityFlowContinuation(returnFormActivity, requestData, null, (byte) 9), 3);
                    return;
                }
                return;
        }
    }
}
