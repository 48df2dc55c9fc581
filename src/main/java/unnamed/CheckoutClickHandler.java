/*
 * Routes every click on the checkout screen through one listener class, where the byte id given at
 * construction picks the action to run against the CheckoutActivity. Simple ids only navigate or
 * call one activity method. The submitting ids first check their input, clear earlier error
 * displays, hide the keyboard where needed and switch the activity into its loading state. They
 * then launch a coroutine in the activity's lifecycle scope to do the work. All state lives on the
 * activity (checkoutState, customer, selectedPaymentId, orderId and views such as continueButton
 * and payButton), so each click reads it afresh instead of holding copies.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cl.renmezo.app.AccountActivity;
import cl.renmezo.app.AddressFormActivity;
import cl.renmezo.app.CheckoutActivity;
import cl.renmezo.app.MainActivity;
import cl.renmezo.app.OrderTrackingActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;

public final class CheckoutClickHandler implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 to 11 each have their own case, and any other value falls
     * to the default, which opens MainActivity.
     */
    public final byte id;
    public final CheckoutActivity target;

    public CheckoutClickHandler(CheckoutActivity checkoutActivity, byte b) {
        this.id = b;
        this.target = checkoutActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent addFlags;
        int length;
        byte b = this.id;
        CheckoutActivity activity = this.target;
        switch (b) {
            case 0:

                int i = CheckoutActivity.DEFAULT_INDEX;
                activity.finish();
                return;

            case 1:

                int i2 = CheckoutActivity.DEFAULT_INDEX;
                activity.showForm();
                return;

            case 2:

                // The flag is raised before the new screen starts, so it is already true by the
                // time this activity is paused and later resumed.
                activity.resumeRefresh = true;
                activity.startActivity(new Intent(activity, AccountActivity.class));
                return;

            case 3:

                activity.resumeRefresh = true;
                // first_one carries, as a boolean extra, whether the activity's countries list is
                // empty at the moment of the click.
                addFlags = new Intent(activity, AddressFormActivity.class).putExtra("first_one", activity.countries.isEmpty());
                activity.startActivity(addFlags);
                return;

            case 4:
                int i3 = CheckoutActivity.DEFAULT_INDEX;
                CheckoutData checkoutData = activity.checkoutState;
                // With no checkoutState loaded, the click does nothing at all: no errors are
                // cleared and nothing is submitted.
                if (checkoutData != null) {
                    // Errors from an earlier attempt are cleared on every field layout first, so
                    // only problems found in this pass stay shown.
                    for (TextInputLayout textInputLayout : activity.getFieldLayouts().values()) {
                        textInputLayout.setError(null);
                    }
                    View findViewById = activity.findViewById(2131296848);
                    findViewById.setVisibility(8);
                    // A signed-in customer picks a saved address from addressGroup.
                    // Everyone else has the typed form fields validated.
                    boolean z2 = checkoutData.loggedIn && activity.customer != null;
                    if (!z2) {
                        // Errors collect in a LinkedHashMap keyed by field names such as
                        // firstname, so showFieldErrors gets them in the order the checks run and
                        // every failing field is reported at once, not just the first.
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        if (activity.getFieldText(2131296506).length() == 0) {
                            String string = activity.getString(2131886480);
                            linkedHashMap.put("firstname", string);
                        }
                        if (activity.getFieldText(2131296573).length() == 0) {
                            String string2 = activity.getString(2131886481);
                            linkedHashMap.put("lastname", string2);
                        }
                        // The email must fully match the platform's EMAIL_ADDRESS pattern; an
                        // empty field fails this check too.
                        if (!Patterns.EMAIL_ADDRESS.matcher(activity.getFieldText(2131296482)).matches()) {
                            String string3 = activity.getString(2131886479);
                            linkedHashMap.put("email", string3);
                        }
                        // Telephone is checked only when checkoutData.phoneRequired is set; then
                        // fewer than 3 characters fails, so "12" is rejected and "123" passes.
                        if (checkoutData.phoneRequired && activity.getFieldText(2131296881).length() < 3) {
                            String string4 = activity.getString(2131886482);
                            linkedHashMap.put("telephone", string4);
                        }
                        // The first address line needs at least 3 characters and the city at least
                        // 2, so "ab" is refused as an address but accepted as a city.
                        if (activity.getFieldText(2131296334).length() < 3) {
                            String string5 = activity.getString(2131886142);
                            linkedHashMap.put("shipping_address_1", string5);
                        }
                        if (activity.getFieldText(2131296401).length() < 2) {
                            String string6 = activity.getString(2131886140);
                            linkedHashMap.put("shipping_city", string6);
                        }
                        // Checked only if the country needs a postcode. Its length must be 2 to
                        // 10 inclusive: "12" passes, an 11-character value fails.
                        if (activity.postcodeRequired && !(2 <= (length = activity.getFieldText(2131296745).length()) && length < 11)) {
                            String string7 = activity.getString(2131886143);
                            linkedHashMap.put("shipping_postcode", string7);
                        }
                        // A countryId of 0 is reported as a shipping_country error.
                        if (activity.countryId == 0) {
                            String string8 = activity.getString(2131886141);
                            linkedHashMap.put("shipping_country", string8);
                        }
                        // A zone is demanded only when shippingOptions is non-empty; with an empty
                        // list a zoneId of 0 passes.
                        if (!activity.shippingOptions.isEmpty() && activity.zoneId == 0) {
                            String string9 = activity.getString(2131886144);
                            linkedHashMap.put("shipping_zone", string9);
                        }
                        // Any collected error ends the click here, so nothing is submitted until
                        // all checks pass together.
                        if (!linkedHashMap.isEmpty()) {
                            activity.showFieldErrors(linkedHashMap);
                            return;
                        }
                    } else {
                        RadioGroup radioGroup = activity.addressGroup;
                        if (radioGroup == null) {
                            CollectionUtilsKt.throwUninitializedPropertyAccessException("addressGroup");
                            throw null;
                        } else if (radioGroup.getCheckedRadioButtonId() == -1) {
                            String string10 = activity.getString(2131886237);
                            activity.showError(string10);
                            return;
                        }
                    }
                    // Hide the soft keyboard before submitting.
                    InputMethodManager inputMethodManager = activity.getSystemService(InputMethodManager.class);
                    // If no InputMethodManager is returned the keyboard step is skipped, but the
                    // submission below still runs.
                    if (inputMethodManager != null) {
                        View continueButton = activity.continueButton;
                        if (continueButton == null) {
                            CollectionUtilsKt.throwUninitializedPropertyAccessException("continueButton");
                            throw null;
                        }
                        inputMethodManager.hideSoftInputFromWindow(continueButton.getWindowToken(), 0);
                    }
                    // Loading is switched on before the launch; CheckoutResumeCoroutine receives
                    // z2, the same signed-in flag that chose the validation branch above.
                    activity.setLoading(true);
                    CollectionUtilsKt.launch(LifecycleScope.forActivity(activity), null, new CheckoutResumeCoroutine(checkoutData, null, activity, z2), 3);
                    return;
                }
                return;

            case 5:
                int i4 = CheckoutActivity.DEFAULT_INDEX;
                // Without a selected payment id, the click only shows an error through
                // showShippingError and stops.
                String str = activity.selectedPaymentId;
                if (str == null) {
                    String string11 = activity.getString(2131886238);
                    activity.showShippingError(string11);
                    return;
                }
                View findViewById2 = activity.findViewById(2131296728);
                findViewById2.setVisibility(8);
                View payButton = activity.payButton;
                if (payButton == null) {
                    CollectionUtilsKt.throwUninitializedPropertyAccessException("payButton");
                    throw null;
                }
                // The pay button is disabled before the coroutine starts, so further taps on it
                // cannot launch a second PaymentCoroutine while this one is pending.
                payButton.setEnabled(false);
                activity.setLoading(true);
                CollectionUtilsKt.launch(LifecycleScope.forActivity(activity), null, new PaymentCoroutine(activity, str, null, (byte) 0), 3);
                return;
            case 6:
                int i5 = CheckoutActivity.DEFAULT_INDEX;
                CheckoutActivity checkoutActivity = this.target;
                String fieldText = checkoutActivity.getFieldText(2131296426);
                TextInputLayout textInputLayout2 = (TextInputLayout) checkoutActivity.findViewById(2131296431);
                // The error on this layout is cleared on every click, even when the field is empty
                // and nothing else happens.
                textInputLayout2.setError(null);
                if (fieldText.length() != 0) {
                    // Hide the soft keyboard before submitting.
                    InputMethodManager keyboardManager = checkoutActivity.getSystemService(InputMethodManager.class);
                    if (keyboardManager != null) {
                        View continueButton = checkoutActivity.continueButton;
                        if (continueButton == null) {
                            CollectionUtilsKt.throwUninitializedPropertyAccessException("continueButton");
                            throw null;
                        }
                        keyboardManager.hideSoftInputFromWindow(continueButton.getWindowToken(), 0);
                    }
                    checkoutActivity.setLoading(true);
                    // The layout and the text just read go to ActivityCoroutine with kind (byte)
                    // 1; case 9 uses the same class with kind 2 and other arguments.
                    CollectionUtilsKt.launch(LifecycleScope.forActivity(checkoutActivity), null, new ActivityCoroutine(checkoutActivity, textInputLayout2, fieldText, null, (byte) 1), 3);
                    return;
                }
                return;

            case 7:
                int i6 = CheckoutActivity.DEFAULT_INDEX;
                // This case needs no input: it only enters the loading state and launches
                // ActivityBlockCoroutine.
                activity.setLoading(true);
                CollectionUtilsKt.launch(LifecycleScope.forActivity(activity), null, new ActivityBlockCoroutine(activity, null, (byte) 1), 3);
                return;

            case 8:
                int i7 = CheckoutActivity.DEFAULT_INDEX;
                Account account2 = activity.customer;
                // The saved account's email wins. The email field is read only for a guest.
                String str2 = account2 != null ? account2.email : activity.getFieldText(2131296482);
                Account account3 = activity.customer;
                // orderId is read once and used by both Intent variants below.
                int i8 = activity.orderId;
                // A signed-in customer sends the order id as an int under account_order. A guest
                // sends it as a String under order_id, together with the email.
                addFlags = account3 != null ? new Intent(activity, OrderTrackingActivity.class).putExtra("account_order", i8) : new Intent(activity, OrderTrackingActivity.class).putExtra("order_id", String.valueOf(i8)).putExtra("email", str2);
                activity.startActivity(addFlags);
                // finish() runs after the tracking screen is started, so checkout does not stay
                // beneath it.
                activity.finish();
                return;
            case 9:
                int i9 = CheckoutActivity.DEFAULT_INDEX;
                CheckoutActivity checkoutActivity2 = this.target;
                MaterialButton materialButton2 = (MaterialButton) checkoutActivity2.findViewById(2131296361);
                TextView errorBanner = (TextView) checkoutActivity2.findViewById(2131296364);
                // The error banner is hidden and the button disabled before the request, so an old
                // error does not linger and the button cannot be pressed again while the request
                // runs.
                errorBanner.setVisibility(8);
                materialButton2.setEnabled(false);
                checkoutActivity2.setLoading(true);
                CollectionUtilsKt.launch(LifecycleScope.forActivity(checkoutActivity2), null, new ActivityCoroutine(checkoutActivity2, materialButton2, errorBanner, null, (byte) 2), 3);
                return;
            case 10:

                int i10 = CheckoutActivity.DEFAULT_INDEX;
                activity.onSecondaryAction();
                return;

            case 11:
                int i11 = CheckoutActivity.DEFAULT_INDEX;
                TextView textView = (TextView) activity.findViewById(2131296359);
                CharSequence text = textView.getText();
                String charSequence = text != null ? text.toString() : null;
                String string12 = activity.getString(2131886235, new Object[]{activity.orderId});
                CheckoutData checkoutData2 = activity.checkoutState;
                // The copied text has up to three parts joined with a blank line between them: the
                // TextView's text, the string formatted with orderId, and the checkout summary
                // when checkoutState exists.
                String joinToString = CollectionUtils.joinToString(DigestEncoder.listOf(new String[]{charSequence, string12, checkoutData2 != null ? checkoutData2.summary : null}), "\n\n", null, null, null, 62);
                ClipboardManager clipboardManager = activity.getSystemService(ClipboardManager.class);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText(activity.getString(2131886236), joinToString));
                }
                // The toast is shown even when no ClipboardManager was returned and nothing was
                // copied.
                Toast.makeText(activity, 2131886233, 0).show();
                return;
            default:

                int i12 = CheckoutActivity.DEFAULT_INDEX;
                // Any id without its own case opens MainActivity with force_web set and the given
                // flags, then closes checkout.
                addFlags = new Intent(activity, MainActivity.class).setData(Uri.parse("https://shop.example/")).putExtra("force_web", true).addFlags(603979776);
                activity.startActivity(addFlags);
                activity.finish();
                return;
        }
    }
}
