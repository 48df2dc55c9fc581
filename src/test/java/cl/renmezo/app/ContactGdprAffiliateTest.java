/*
 * Robolectric tests, against the StoreTest store, of three forms. The contact form must load the
 * store's details and send a message. The GDPR form must validate the email and ask before acting.
 * The affiliate signup must check its payment field, then show the customer's link, badge and
 * counted visits. Each test drives the views directly and waits with waitFor for the store's
 * answers.
 */
package cl.renmezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactGdprAffiliateTest extends StoreTest {
    /**
     * Sets a field's text by view id; the view must be a TextView.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void contactShowsTheStoreAndSendsAMessage() {
        ContactActivity activity = start(ContactActivity.class, new Intent());
        // The showroom address containing this street marks the store's contact details as loaded.
        waitFor(() -> ((TextView) activity.findViewById(R.id.showroomAddress)).getText().toString().contains("Vicuña Mackenna"));
        type(activity, R.id.contact_name, "Ana Rojas");
        type(activity, R.id.contact_email, "ana@correo.cl");
        type(activity, R.id.contact_subject, "Despacho");
        type(activity, R.id.contact_message, "¿Despachan a Rancagua?");
        activity.mSendButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // After sending, a dialog shows and only the message field is checked to be cleared.
        assertEquals("", ((TextView) activity.findViewById(R.id.contact_message)).getText().toString());
    }

    @Test
    public void gdprRemovalAsksFirstThenSends() {
        GdprActivity activity = start(GdprActivity.class, new Intent());
        activity.mEmailField.setText("ana@correo");
        activity.mSendButton.performClick();
        // This email is refused within the click itself: the layout's error is set with no wait
        // and no request.
        assertTrue(activity.mEmailLayout.getError() != null);
        activity.mEmailField.setText("ana@correo.cl");
        // With a valid email and the second action chosen, sending asks for confirmation first;
        // the test answers with the negative button.
        activity.mActionGroup.check(activity.mActionGroup.getChildAt(1).getId());
        activity.mSendButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Progress must end and a dialog newer than the confirmation must appear.
        waitFor(() -> activity.mProgress.getVisibility() != View.VISIBLE && ShadowDialog.getLatestDialog() != confirm);
    }

    @Test
    public void customerJoinsTheAffiliateProgramme() {
        AccountActivity account = AccountTest.logIn("ana@correo.cl", "clave123");
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        AffiliateActivity activity = start(AffiliateActivity.class, new Intent());
        waitFor(() -> activity.formContainer.getVisibility() == View.VISIBLE);
        // The second payment choice needs the paypal field. Saving with it empty must show that
        // field's error and errorText, and re-enable save.
        activity.paymentGroup.check(activity.paymentGroup.getChildAt(1).getId());
        activity.saveButton.performClick();
        waitFor(() -> activity.saveButton.isEnabled() && activity.errorText.getVisibility() == View.VISIBLE);
        assertTrue(activity.fieldLayouts.get("paypal").getError() != null);
        activity.fieldLayouts.get("paypal").getEditText().setText("ana@correo.cl");
        // With the field filled and the box checked, the save finishes the activity.
        activity.checkBox.setChecked(true);
        activity.saveButton.performClick();
        waitFor(activity::isFinishing);

        // The account shows the programme's row and the affiliate's badge.
        AccountActivity joined = start(AccountActivity.class, new Intent());
        waitFor(() -> joined.accountView.getVisibility() == View.VISIBLE);
        // The account must show the badge and a menu row with the affil_menu text.
        assertEquals(View.VISIBLE, joined.findViewById(R.id.badge).getVisibility());
        assertTrue(org.robolectric.shadows.ShadowView.innerText(joined.findViewById(R.id.menu_list)).contains(joined.getString(R.string.affil_menu)));

        // A visit through the link is counted, and the screen shows the programme's figures.
        AffiliateActivity mine = start(AffiliateActivity.class, new Intent());
        waitFor(() -> mine.formContainer.getVisibility() == View.VISIBLE);
        String link = ((TextView) mine.findViewById(R.id.tvCode)).getText().toString();
        try {
            // The link shown to the customer names the public store. Its prefix is replaced by
            // store.url so the visit reaches the test's store. The response code is read only to
            // make the request happen, and any IOException fails the test.
            java.net.HttpURLConnection visit = (java.net.HttpURLConnection) new java.net.URL(link.replace("https://shop.example/", System.getProperty("store.url"))).openConnection();
            visit.getResponseCode();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        AffiliateActivity again = start(AffiliateActivity.class, new Intent());
        waitFor(() -> again.formContainer.getVisibility() == View.VISIBLE);
        // A fresh screen shows the 5% commission and exactly one visit: the one just made.
        assertEquals("Tu comisión: 5% de cada pedido", ((TextView) again.findViewById(R.id.tvCodeExp)).getText().toString());
        assertEquals("Visitas con tu link: 1", ((TextView) again.findViewById(R.id.amountPaid)).getText().toString());
    }
}
