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
        OrderTrackingActivity activity = CatalogTest.start(OrderTrackingActivity.class, new Intent());
        activity.orderInput.setText("1001");
        activity.emailInput.setText("otra@correo.cl");
        activity.searchButton.performClick();
        waitFor(() -> activity.errorText.getVisibility() == View.VISIBLE);
        assertEquals("No encontramos un pedido con esos datos.", activity.errorText.getText().toString());
        activity.emailInput.setText("ana@correo.cl");
        activity.searchButton.performClick();
        waitFor(() -> activity.resultView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void customerSeesOrdersAndOpensOne() {
        AccountActivity account = AccountTest.logIn("ana@correo.cl", "clave123");
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        OrdersActivity orders = CatalogTest.start(OrdersActivity.class, new Intent());
        waitFor(() -> orders.orders.size() == 2);
        OrderTrackingActivity own = CatalogTest.start(OrderTrackingActivity.class, new Intent().putExtra("account_order", 1002));
        waitFor(() -> own.resultView.getVisibility() == View.VISIBLE);
    }
}
