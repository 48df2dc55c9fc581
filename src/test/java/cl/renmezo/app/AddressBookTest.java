/*
 * Robolectric test, against the StoreTest store, that a signed-in customer's new address appears
 * in AddressesActivity and can then be deleted. Only row counts are compared, so the test holds
 * however many addresses the account starts with.
 */
package cl.renmezo.app;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddressBookTest extends StoreTest {
    @Test
    public void newAddressJoinsTheAddressBook() {
        AccountActivity account = AccountTest.logIn("ana@correo.cl", "clave123");
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        AddressesActivity book = start(AddressesActivity.class, new Intent());
        // Waits for loading to end with at least one row, so shown is a settled count.
        waitFor(() -> book.progress.getVisibility() != View.VISIBLE && book.addressList.getChildCount() > 0);
        int shown = book.addressList.getChildCount();

        AddressFormActivity form = start(AddressFormActivity.class, new Intent());
        // The form's country and zone must reach these loaded values before it is filled in and
        // saved.
        waitFor(() -> form.countryId == 43 && form.zoneId == 700);
        ((TextView) form.findViewById(R.id.et_first_name)).setText("Ana");
        ((TextView) form.findViewById(R.id.et_last_name)).setText("Rojas");
        ((TextView) form.findViewById(R.id.et_address_1)).setText("Los Aromos 55");
        ((TextView) form.findViewById(R.id.et_city)).setText("Viña del Mar");
        form.saveButton.performClick();
        waitFor(form::isFinishing);

        AddressesActivity again = start(AddressesActivity.class, new Intent());
        waitFor(() -> again.addressList.getChildCount() > shown);

        // The new one is deleted again from its row's actions, after the confirmation.
        again.addressList.getChildAt(shown).findViewById(R.id.address_edit).performClick();
        androidx.appcompat.app.AlertDialog actions = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Clicks position 1 (the second action) with id 1. The confirmation then becomes the
        // latest dialog.
        actions.getListView().performItemClick(null, 1, 1);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> again.progress.getVisibility() != View.VISIBLE && again.addressList.getChildCount() == shown);
    }
}
