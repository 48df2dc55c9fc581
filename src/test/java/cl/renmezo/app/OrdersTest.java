/*
 * Order tests against the store: a guest tracking an order by number and email, a customer sending
 * a return request and seeing it listed, and a customer listing orders and opening one. Each test
 * starts screens with start and waits for views that change only once the store replies. The
 * customer tests sign in first through AccountTest.logIn and wait for the account view, so the
 * session is in place for the screens started after it.
 */
package cl.renmezo.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends StoreTest {
    @Test
    public void guestTracksAnOrderByNumberAndEmail() {
        OrderTrackingActivity activity = start(OrderTrackingActivity.class, new Intent());
        activity.orderInput.setText("1001");
        activity.emailInput.setText("otra@correo.cl");
        activity.searchButton.performClick();
        waitFor(() -> activity.errorText.getVisibility() == View.VISIBLE);
        // Order 1001 with an email that is not its own gets the not-found error, not the result.
        assertEquals("No encontramos un pedido con esos datos.", activity.errorText.getText().toString());
        activity.emailInput.setText("ana@correo.cl");
        // The same order with its own email shows the result view.
        activity.searchButton.performClick();
        waitFor(() -> activity.resultView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void returnRequestIsSentAndListed() {
        AccountActivity account = AccountTest.logIn("ana@correo.cl", "clave123");
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        ReturnFormActivity form = start(ReturnFormActivity.class, new Intent());
        // The form's config and enabled submit button both arrive from the store; filling fields
        // before that would race its setup.
        waitFor(() -> form.checkoutConfig != null && form.submitButton.isEnabled());
        String[][] fields = {{"et_first_name", "Ana"}, {"et_last_name", "Rojas"}, {"email_field", "ana@correo.cl"}, {"order_id_input", "1001"},
                {"date_ordered", "2026-11-20"}, {"product_input", "Manguera 15 m"}, {"model_input", "M-47"}, {"quantity_input", "1"}};
        for (String[] field : fields) {
            ((android.widget.TextView) form.findViewById(form.getResources().getIdentifier(field[0], "id", form.getPackageName()))).setText(field[1]);
        }
        // Picks the first reason by calling the list's click listener directly with position 0;
        // the null parent and view are not used by this call.
        form.reasonView.getOnItemClickListener().onItemClick(null, null, 0, 0);
        form.agree.setChecked(true);
        form.submitButton.performClick();
        // A dialog after submitting is taken as the store's answer to the request.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);

        ReturnsActivity returns = start(ReturnsActivity.class, new Intent());
        waitFor(() -> returns.list.getChildCount() > 0);
        String row = ((android.widget.TextView) returns.list.getChildAt(0).findViewById(R.id.return_date)).getText().toString();
        // Only the prefix is compared, ending at the date label; the row is used as the failure
        // message.
        org.junit.Assert.assertTrue(row, row.startsWith("Manguera 15 m · Pedido #1001 · Fecha: "));
    }

    @Test
    public void customerSeesOrdersAndOpensOne() {
        AccountActivity account = AccountTest.logIn("ana@correo.cl", "clave123");
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        OrdersActivity orders = start(OrdersActivity.class, new Intent());
        waitFor(() -> orders.orders.size() >= 2);
        // The account_order extra opens order 1002 directly, with no number or email typed, as the
        // signed-in customer's own.
        OrderTrackingActivity own = start(OrderTrackingActivity.class, new Intent().putExtra("account_order", 1002));
        waitFor(() -> own.resultView.getVisibility() == View.VISIBLE);
    }
}
