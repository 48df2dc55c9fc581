/*
 * Robolectric tests of CheckoutActivity against the StoreTest store. guestCheckout fills the cart
 * and the guest form, then picks the first shipping method. The tests then choose payment and
 * follow the result through failed online payment, coupons, bank transfer with a lost connection,
 * and a saved address. storeReachable switches the store off mid-flow and is always restored in
 * finally. The store's own lock is held to time a failure after a request has been sent.
 */
package cl.renmezo.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends StoreTest {
    /**
     * Waits until the store's options fill the radio group, then checks the first one.
     */
    static void choose(CheckoutActivity activity, int group) {
        RadioGroup options = activity.findViewById(group);
        waitFor(() -> options.getChildCount() > 0);
        options.check(options.getChildAt(0).getId());
    }

    /**
     * Types the code and presses apply without waiting; callers wait for the layout's error or for
     * checkoutState.coupon.
     */
    static void applyCoupon(CheckoutActivity activity, String code) {
        ((TextView) activity.findViewById(R.id.input)).setText(code);
        activity.findViewById(R.id.coupon_apply).performClick();
    }

    /** A guest's checkout of the product, up to the choice of shipping (the first method). */
    static CheckoutActivity guestCheckout(int productId) {
        // Adds the product to the cart. The add button turning enabled again marks the add as
        // finished.
        ProductActivity product = ProductCartTest.product(productId);
        product.addButton.performClick();
        waitFor(() -> product.addButton.isEnabled());

        CheckoutActivity activity = start(CheckoutActivity.class, new Intent());
        // The form is ready once the checkout state has loaded, continue is enabled and a country
        // is set.
        waitFor(() -> activity.checkoutState != null && activity.continueButton.isEnabled() && activity.countryId != 0);
        // Each pair is a view id's resource name and its text; getIdentifier resolves the name at
        // run time.
        String[][] fields = {{"et_first_name", "Luz"}, {"et_last_name", "Paz"}, {"email_field", "luz@correo.cl"},
                {"et_address_1", "Los Aromos 55"}, {"et_city", "Santiago"}};
        for (String[] field : fields) {
            ((TextView) activity.findViewById(activity.getResources().getIdentifier(field[0], "id", activity.getPackageName()))).setText(field[1]);
        }
        activity.continueButton.performClick();
        choose(activity, R.id.shipping_group);
        return activity;
    }

    @Test
    public void failedOnlinePaymentKeepsTheCartForAnotherTry() {
        CheckoutActivity activity = guestCheckout(47);
        RadioGroup payments = activity.findViewById(R.id.payment_group);
        waitFor(() -> payments.getChildCount() > 1);
        // Paying with the second method starts an activity for a result.
        payments.check(payments.getChildAt(1).getId());
        activity.payButton.performClick();
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(activity);
        waitFor(() -> screen.peekNextStartedActivityForResult() != null);
        // That started intent is answered with RESULT_CANCELED and no data, which must bring up
        // payment_error.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, android.app.Activity.RESULT_CANCELED, null);
        waitFor(() -> activity.findViewById(R.id.payment_error).getVisibility() == View.VISIBLE);
        // Paid another way, the order finds its cart.
        payments.check(payments.getChildAt(0).getId());
        // Switching to the first method with the same cart must still reach the payment panel.
        waitFor(() -> activity.payButton.isEnabled() && activity.selectedPaymentId != null);
        activity.payButton.performClick();
        waitFor(() -> activity.findViewById(R.id.payment_panel).getVisibility() == View.VISIBLE);
    }

    @Test
    public void zonesThatFailToLoadAreNotOffered() throws java.io.IOException {
        ProductActivity product = ProductCartTest.product(47);
        product.addButton.performClick();
        waitFor(() -> product.addButton.isEnabled());
        CheckoutActivity activity = start(CheckoutActivity.class, new Intent());
        View zones = activity.findViewById(R.id.checkout_region);
        waitFor(() -> activity.countryId != 0 && zones.getVisibility() == View.VISIBLE);
        // Another country is chosen while the store can't be reached.
        storeReachable(false);
        try {
            // Picks country position 1 through the list's own click listener while the store is
            // down. The zone load fails, form_error shows, and the zone field must end up gone.
            activity.countryView.getOnItemClickListener().onItemClick(null, null, 1, 1);
            waitFor(() -> activity.findViewById(R.id.form_error).getVisibility() == View.VISIBLE);
        } finally {
            // Restored in finally so a failed wait does not leave the store unreachable.
            storeReachable(true);
        }
        assertEquals(View.GONE, zones.getVisibility());
    }

    @Test
    public void guestPaysByBankTransfer() throws java.io.IOException {
        CheckoutActivity activity = guestCheckout(45);
        // An unknown code gets the store's message on the coupon layout. verano10 is then accepted
        // into checkoutState.
        applyCoupon(activity, "NOEXISTE");
        com.google.android.material.textfield.TextInputLayout coupon = activity.findViewById(R.id.coupon_layout);
        waitFor(() -> coupon.getError() != null);
        assertEquals("El cupón no es válido o venció.", coupon.getError().toString());
        applyCoupon(activity, "verano10");
        waitFor(() -> "verano10".equals(activity.checkoutState.coupon));
        choose(activity, R.id.payment_group);
        waitFor(() -> activity.payButton.isEnabled() && activity.selectedPaymentId != null);
        activity.payButton.performClick();
        waitFor(() -> activity.findViewById(R.id.payment_panel).getVisibility() == View.VISIBLE);
        // Confirmed, but the store can't be reached to close the checkout: the instructions stay.
        synchronized (store) {
            // Clicked while this thread holds the store's monitor, so the confirmation request is
            // sent but cannot be answered yet.
            activity.findViewById(R.id.bank_confirm).performClick();
            // The confirmation was sent to the store (which waits for this lock).
            waitFor(() -> Thread.getAllStackTraces().values().stream().anyMatch(stack -> java.util.Arrays.stream(stack).anyMatch(frame -> frame.getMethodName().equals("validateCart"))
                    && java.util.Arrays.stream(stack).anyMatch(frame -> frame.getMethodName().equals("readResponse"))));
            // The connection is cut only after some thread's stack shows validateCart inside
            // readResponse, meaning the request is in flight. The confirmation then fails after it
            // was sent, not before.
            storeReachable(false);
        }
        try {
            waitFor(() -> activity.findViewById(R.id.bank_error).getVisibility() == View.VISIBLE);
        } finally {
            storeReachable(true);
        }
        // The failed close leaves success_panel gone. A second confirm, with the store back,
        // completes the order.
        assertEquals(View.GONE, activity.findViewById(R.id.success_panel).getVisibility());
        activity.findViewById(R.id.bank_confirm).performClick();
        waitFor(() -> activity.findViewById(R.id.success_panel).getVisibility() == View.VISIBLE);
        assertEquals(true, activity.orderId > 1002);
        // $42.990 less the coupon's 10 % ($4.299), plus the shipping ($3.990).
        assertEquals("Total: $42.681", ((TextView) activity.findViewById(R.id.success_total)).getText().toString());

        // Tracking by the new order id and the guest's email must find the same total.
        OrderTrackingActivity tracking = start(OrderTrackingActivity.class, new Intent());
        tracking.orderInput.setText(String.valueOf(activity.orderId));
        tracking.emailInput.setText("luz@correo.cl");
        tracking.searchButton.performClick();
        waitFor(() -> tracking.resultView.getVisibility() == View.VISIBLE);
        org.junit.Assert.assertTrue(((TextView) tracking.findViewById(R.id.status_total)).getText().toString().contains("42.681"));
    }

    @Test
    public void customerShipsToASavedAddress() {
        AccountActivity account = AccountTest.logIn("ana@correo.cl", "clave123");
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        ProductActivity product = ProductCartTest.product(52);
        product.addButton.performClick();
        waitFor(() -> product.addButton.isEnabled());

        CheckoutActivity activity = start(CheckoutActivity.class, new Intent());
        // -1 means no radio button is checked. The wait needs a saved address to be preselected
        // before continuing.
        waitFor(() -> activity.checkoutState != null && activity.continueButton.isEnabled() && activity.addressGroup.getCheckedRadioButtonId() != -1);
        activity.continueButton.performClick();
        choose(activity, R.id.shipping_group);
        choose(activity, R.id.payment_group);
        waitFor(() -> activity.payButton.isEnabled() && activity.selectedPaymentId != null);
        activity.payButton.performClick();
        waitFor(() -> activity.findViewById(R.id.payment_panel).getVisibility() == View.VISIBLE);
    }

    @Test
    public void paymentPageEndsWithTheStoresAnswer() {
        // The payment page never loads. onPageStarted is called directly on the WebView's client
        // with the store's result URLs.
        PaymentWebActivity paid = start(PaymentWebActivity.class, new Intent().putExtra("url", "https://shop.example/pago"));
        android.webkit.WebView web = paid.webView;
        // A checkout/success route, even with a language parameter after it, sets RESULT_OK and
        // finishes the activity.
        org.robolectric.Shadows.shadowOf(web).getWebViewClient().onPageStarted(web, "https://shop.example/index.php?route=checkout/success&language=es-es", null);
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(paid).getResultCode());
        assertEquals(true, paid.isFinishing());

        PaymentWebActivity failed = start(PaymentWebActivity.class, new Intent().putExtra("url", "https://shop.example/pago"));
        // A checkout/failure route sets RESULT_CANCELED.
        org.robolectric.Shadows.shadowOf(failed.webView).getWebViewClient().onPageStarted(failed.webView, "https://shop.example/index.php?route=checkout/failure", null);
        assertEquals(android.app.Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(failed).getResultCode());
    }
}
