/*
 * Returns one of three values from the address form screen, chosen by the actionId fixed at
 * construction: the address id passed in the launching intent, the result of checking the ninth
 * entry of the intent's "values" array against "true", or a map from field names to the form's
 * views.
 */
package unnamed;

import android.view.View;

import cl.renmezo.app.AddressFormActivity;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class AddressFormSupplier implements ValueProvider {
    public final AddressFormActivity activity;
    public final byte actionId;

    public AddressFormSupplier(AddressFormActivity activity, byte actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        byte actionId = this.actionId;
        AddressFormActivity activity = this.activity;
        // The "address_id" extra defaults to 0 when absent, so a missing id and any non-positive
        // id both yield null; for example, 17 yields 17.
        if (actionId == 0) {
            int flags = AddressFormActivity.flags;
            int addressId = activity.getIntent().getIntExtra("address_id", 0);
            Integer boxedId = addressId;
            return addressId > 0 ? boxedId : null;
        } else if (actionId == 1) {
            int flags = AddressFormActivity.flags;
            String[] values = activity.getIntent().getStringArrayExtra("values");
            // Index 8 is read only when the array has at least nine entries; a missing or shorter
            // array passes null to the check instead.
            return CoroutineUtils.isTrue(values != null && 8 < values.length ? values[8] : null, "true");
        } else {
            int flags = AddressFormActivity.flags;
            // Any actionId other than 0 and 1 builds this eight-entry map; findViewById returns
            // null for an id absent from the current layout, so an entry's view may be null.
            Pair[] fields = new Pair[8];
            View firstName = activity.findViewById(2131296507);
            fields[0] = new Pair("firstname", firstName);
            View lastName = activity.findViewById(2131296574);
            fields[1] = new Pair("lastname", lastName);
            View address1 = activity.findViewById(2131296335);
            fields[2] = new Pair("address_1", address1);
            View address2 = activity.findViewById(2131296337);
            fields[3] = new Pair("address_2", address2);
            View city = activity.findViewById(2131296402);
            fields[4] = new Pair("city", city);
            View postcode = activity.findViewById(2131296746);
            fields[5] = new Pair("postcode", postcode);
            View country = activity.findViewById(2131296425);
            fields[6] = new Pair("country", country);
            View zone = activity.findViewById(2131296949);
            fields[7] = new Pair("zone", zone);
            return MapsKt.mapOf(fields);
        }
    }
}
