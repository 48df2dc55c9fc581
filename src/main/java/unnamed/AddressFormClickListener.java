/*
 * Handles the two buttons of the address form, with the action byte choosing between them. Action
 * 0 closes the activity. Any other value checks the form fields and shows an error for each
 * failing field. When every field passes, it hides the keyboard, disables save, shows progress and
 * launches a coroutine in the activity's lifecycle scope that sends the field values with the
 * activity's address. The listener reads the activity's address, field layouts, country and zone
 * selections and several views directly, and those views must be initialized before a click.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import cl.renmezo.app.AddressFormActivity;
import cl.renmezo.app.R;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class AddressFormClickListener implements View.OnClickListener {

    /**
     * 0 selects the close behaviour; every other value selects validate-and-save.
     */
    public final byte action;
    public final AddressFormActivity activity;

    public AddressFormClickListener(AddressFormActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Reading the static field makes sure the activity class is initialized.
                int i = AddressFormActivity.INIT_MARKER;
                activity.finish();
                return;

            default:
                int i2 = AddressFormActivity.INIT_MARKER;
                AddressFormActivity addressFormActivity = activity;
                Account account = addressFormActivity.address;
                // Without an address object there is nothing to submit, so the click is ignored
                // and the old errors are left as they are.
                if (account == null) {
                    return;
                }
                // Old errors are cleared first, so a field that now passes loses its message
                // before the new checks run.
                Iterator it = addressFormActivity.getFieldLayouts().values().iterator();
                while (it.hasNext()) {
                    ((TextInputLayout) it.next()).setError(null);
                }
                View view2 = addressFormActivity.errorText;
                if (view2 == null) {
                    CoroutineUtils.throwUninitialized("errorText");
                    throw null;
                }
                // 8 is View.GONE, which hides the general error text before the fields are checked
                // again.
                view2.setVisibility(8);
                // Errors are collected by field name, and insertion order keeps them in form
                // order.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                if (addressFormActivity.readField(R.id.et_first_name).length() == 0) {
                    linkedHashMap.put("firstname", addressFormActivity.getString(2131886480));
                }
                if (addressFormActivity.readField(R.id.et_last_name).length() == 0) {
                    linkedHashMap.put("lastname", addressFormActivity.getString(2131886481));
                }
                // Street needs at least 3 characters and city at least 2, so "ab" passes the city
                // check but fails the street check.
                int length = addressFormActivity.readField(R.id.et_address_1).length();
                if (length < 3) {
                    linkedHashMap.put("address_1", addressFormActivity.getString(2131886142));
                }
                int length2 = addressFormActivity.readField(R.id.et_city).length();
                if (length2 < 2) {
                    linkedHashMap.put("city", addressFormActivity.getString(2131886140));
                }
                // The postcode is checked only when hasAddress is set and must be 2 to 10
                // characters long: "7500" (4) passes, and an 11-character value fails.
                if (addressFormActivity.hasAddress) {
                    int length3 = addressFormActivity.readField(R.id.et_postcode).length();
                    if (2 > length3 || length3 >= 11) {
                        linkedHashMap.put("postcode", addressFormActivity.getString(2131886143));
                    }
                }
                // A zero id means no country is chosen; a zone is required only when the zones
                // list is non-empty.
                if (addressFormActivity.countryId == 0) {
                    linkedHashMap.put("country", addressFormActivity.getString(2131886141));
                }
                if (!addressFormActivity.zones.isEmpty() && addressFormActivity.zoneId == 0) {
                    linkedHashMap.put("zone", addressFormActivity.getString(2131886144));
                }
                // Any failure stops here, so nothing is launched until every check passes.
                if (!linkedHashMap.isEmpty()) {
                    addressFormActivity.showFieldErrors(linkedHashMap);
                    return;
                }
                // The keyboard is closed using the save button's window token; if the service is
                // unavailable, this step is skipped and the save still goes ahead.
                InputMethodManager inputMethodManager = (InputMethodManager) addressFormActivity.getSystemService(InputMethodManager.class);
                if (inputMethodManager != null) {
                    View view3 = addressFormActivity.saveButton;
                    if (view3 == null) {
                        CoroutineUtils.throwUninitialized("saveButton");
                        throw null;
                    }
                    inputMethodManager.hideSoftInputFromWindow(view3.getWindowToken(), 0);
                }
                View view4 = addressFormActivity.saveButton;
                if (view4 == null) {
                    CoroutineUtils.throwUninitialized("saveButton");
                    throw null;
                }
                // Save is disabled and progress is shown (0 is View.VISIBLE) so that repeated
                // clicks can't start a second request while this one runs.
                view4.setEnabled(false);
                View view5 = addressFormActivity.progress;
                if (view5 == null) {
                    CoroutineUtils.throwUninitialized("progress");
                    throw null;
                }
                view5.setVisibility(0);
                CompoundButton defaultSwitch = addressFormActivity.defaultSwitch;
                if (defaultSwitch == null) {
                    CoroutineUtils.throwUninitialized("defaultSwitch");
                    throw null;
                }
                // The fields are read again into the map passed to the coroutine. Company is
                // always empty, country and zone ids are decimal strings, and the switch becomes
                // "1" or "0".
                CoroutineUtils.launch(LifecycleScope.getLifecycleScope(addressFormActivity), null, new ActivityRequestCoroutine(addressFormActivity, account, MapUtils.toMap(new CountryEntry[]{new CountryEntry("firstname", addressFormActivity.readField(R.id.et_first_name)), new CountryEntry("lastname", addressFormActivity.readField(R.id.et_last_name)), new CountryEntry("company", ""), new CountryEntry("address_1", addressFormActivity.readField(R.id.et_address_1)), new CountryEntry("address_2", addressFormActivity.readField(R.id.et_address_2)), new CountryEntry("city", addressFormActivity.readField(R.id.et_city)), new CountryEntry("postcode", addressFormActivity.readField(R.id.et_postcode)), new CountryEntry("country_id", String.valueOf(addressFormActivity.countryId)), new CountryEntry("zone_id", String.valueOf(addressFormActivity.zoneId)), new CountryEntry("default", defaultSwitch.isChecked() ? "1" : "0")}), null, (byte) 0), 3);
                return;
        }
    }
}
