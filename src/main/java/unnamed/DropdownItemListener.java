/*
 * Reacts to a pick in one of the address form's two dropdowns, chosen by kind, by storing the
 * picked entry's id on the activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cl.renmezo.app.AddressFormActivity;

/** The address form's dropdowns: 0 a country (its zones load next), 1 a zone. */
public final class DropdownItemListener implements AdapterView.OnItemClickListener {
    public final AddressFormActivity activity;
    public final byte kind;

    public DropdownItemListener(AddressFormActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AddressFormActivity activity = this.activity;
        // Any kind other than 0 is treated as the zone dropdown.
        if (kind == 0) {
            // position indexes the same list the dropdown shows, so that entry's first is the
            // chosen country's id.
            activity.countryId = (Integer) ((FormField) activity.countries.get(position)).first;
            // Clearing zoneId keeps a zone of the previous country from staying selected; save is
            // then called with the new country and no zone.
            activity.zoneId = 0;
            activity.save();
        } else {
            activity.zoneId = (Integer) ((FormField) activity.zones.get(position)).first;
        }
    }
}
