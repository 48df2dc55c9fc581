/*
 * Routes the address book's taps, and the constructor used decides the role. The byte constructor
 * makes a view listener that finishes, reloads or opens an empty form, and leaves address null.
 * The Address constructor makes the listener for that address's menu and fixes kind to 3. Its edit
 * choice opens the form prefilled with the address, and its delete choice first asks for
 * confirmation, then hands the deletion to DialogClickListener with kind 0.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import cl.renmezo.app.AddressFormActivity;
import cl.renmezo.app.AddressesActivity;
import cl.renmezo.app.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The address book's buttons: 0 back, 1 retry, 2 add an address. Built with an address, it is the
 * choice of that address's menu: 0 edit, 1 delete (after a confirmation).
 */
public final class AddressesClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final AddressesActivity activity;
    public final byte kind;
    public final Address address;

    public AddressesClickListener(AddressesActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
        this.address = null;
    }

    public AddressesClickListener(AddressesActivity activity, Address address) {
        this.activity = activity;
        this.kind = 3;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        AddressesActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.loadAddresses();
                return;
            // Every kind other than 0 and 1 ends up here.
            default:
                // The first address of the book becomes the default one.
                boolean firstOne = activity.addressList.getChildCount() == 0;
                activity.startActivity(new Intent(activity, AddressFormActivity.class).putExtra("first_one", firstOne));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Address address = this.address;
        // which is the index of the tapped menu item: 0 edits, and every other index leads to the
        // delete confirmation.
        if (which == 0) {
            // The form receives all values as strings in this fixed order, with numbers and the
            // flag turned to text. For example, countryId 56 becomes "56" and isDefault true
            // becomes "true", so the form must read them back in the same order.
            String[] values = {address.firstName, address.lastName, address.street, address.streetExtra, address.city,
                    address.region, String.valueOf(address.countryId), String.valueOf(address.zoneId), String.valueOf(address.isDefault)};
            activity.startActivity(new Intent(activity, AddressFormActivity.class).putExtra("address_id", address.id).putExtra("values", values));
        } else {
            new MaterialAlertDialogBuilder(activity)
                    .setMessage(R.string.address_delete_confirm)
                    .setPositiveButton(R.string.address_delete, new DialogClickListener(activity, address, (byte) 0))
                    .setNegativeButton(R.string.common_cancel, null)
                    .show();
        }
    }
}
