/*
 * Robolectric tests of the account screens, run against the store replacement that StoreTest
 * provides. They cover login and logout, the newsletter switch, profile and password edits,
 * registration, a password reset through a mailed link, and a rejected login. Every step waits
 * with waitFor until the screen's asynchronous work shows before it acts. Tests that need a
 * customer log in first and then start the next screen, relying on that login carrying over to it.
 */
package cl.renmezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends StoreTest {
    /**
     * Starts a fresh AccountActivity and waits for its login form before filling it, since the
     * fields are not ready earlier. It then submits. The outcome is not awaited, so callers wait
     * for accountView or loginError themselves.
     */
    static AccountActivity logIn(String email, String password) {
        AccountActivity activity = start(AccountActivity.class, new Intent());
        waitFor(() -> activity.loginView.getVisibility() == View.VISIBLE);
        activity.emailInput.setText(email);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
        return activity;
    }

    @Test
    public void loginShowsTheAccountAndLogoutLeavesIt() {
        AccountActivity activity = logIn("ana@correo.cl", "clave123");
        waitFor(() -> activity.accountView.getVisibility() == View.VISIBLE);
        // The greeting must contain the customer's first name for this login.
        assertTrue(((TextView) activity.findViewById(R.id.greeting)).getText().toString().contains("Ana"));
        activity.findViewById(R.id.logout).performClick();
        waitFor(() -> activity.loginView.getVisibility() == View.VISIBLE);
    }

    /**
     * Depth-first search that returns the first MaterialSwitch in child order under view. It
     * returns null when there is none.
     */
    static com.google.android.material.materialswitch.MaterialSwitch newsletter(View view) {
        if (view instanceof com.google.android.material.materialswitch.MaterialSwitch) {
            return (com.google.android.material.materialswitch.MaterialSwitch) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                com.google.android.material.materialswitch.MaterialSwitch found = newsletter(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void newsletterSwitchIsKept() {
        AccountActivity account = logIn("ana@correo.cl", "clave123");
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        // Turning the switch on is confirmed by the notif_info_on toast. A brand-new
        // AccountActivity must then show the switch on, so the setting is read back from the store
        // rather than kept in the old view.
        newsletter(account.accountView).setChecked(true);
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertEquals(account.getString(R.string.notif_info_on), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        AccountActivity again = start(AccountActivity.class, new Intent());
        // Waits for both conditions, because the saved setting may arrive after the account view
        // is already visible.
        waitFor(() -> again.accountView.getVisibility() == View.VISIBLE && newsletter(again.accountView).isChecked());
        newsletter(again.accountView).setChecked(false);
        // Turning the switch off must end with the notif_info_off text as the latest toast.
        waitFor(() -> account.getString(R.string.notif_info_off).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileEditIsSaved() {
        AccountActivity account = logIn("ana@correo.cl", "clave123");
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        ProfileActivity activity = start(ProfileActivity.class, new Intent().putExtra("mode", "profile"));
        TextView firstName = activity.findViewById(R.id.et_first_name);
        // The form is filled asynchronously with the stored profile, so the test waits for the
        // first name before overwriting it.
        waitFor(() -> firstName.getText().toString().startsWith("Ana"));
        firstName.setText("Ana María");
        activity.saveButton.performClick();
        // Finishing marks a successful save. The new AccountActivity then greets with the edited
        // name, which it can only have read from the store.
        waitFor(activity::isFinishing);
        AccountActivity again = start(AccountActivity.class, new Intent());
        waitFor(() -> again.accountView.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) again.findViewById(R.id.greeting)).getText().toString().contains("Ana María"));
    }

    @Test
    public void passwordChangeChecksTheConfirmation() {
        AccountActivity account = logIn("ana@correo.cl", "clave123");
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        ProfileActivity activity = start(ProfileActivity.class, new Intent().putExtra("mode", "password"));
        // The enabled save button marks the form as ready to use.
        waitFor(() -> activity.saveButton.isEnabled());
        ((TextView) activity.findViewById(R.id.password_input)).setText("clave123");
        ((TextView) activity.findViewById(R.id.confirm_input)).setText("clave124");
        activity.saveButton.performClick();
        // With mismatched fields, the click sets an error on the confirm field's layout at once,
        // with no wait. Once the confirmation matches, the same click finishes the activity.
        assertTrue(((com.google.android.material.textfield.TextInputLayout) activity.getFieldLayouts().get("confirm")).getError() != null);
        ((TextView) activity.findViewById(R.id.confirm_input)).setText("clave123");
        activity.saveButton.performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void registerCreatesTheAccountAndSignsIn() {
        RegisterActivity activity = start(RegisterActivity.class, new Intent());
        // personalInfo must be loaded before the fields are filled.
        waitFor(() -> activity.registerButton.isEnabled() && activity.personalInfo != null);
        ((TextView) activity.findViewById(R.id.et_first_name)).setText("Luis");
        ((TextView) activity.findViewById(R.id.et_last_name)).setText("Soto");
        ((TextView) activity.findViewById(R.id.email_field)).setText("luis@correo.cl");
        ((TextView) activity.findViewById(R.id.password_input)).setText("secreta1");
        activity.registerButton.performClick();
        // Without the agreement checkbox, the first click shows errorText synchronously. Checking
        // the box lets the second click go through.
        assertEquals(View.VISIBLE, activity.errorText.getVisibility());
        activity.agree.setChecked(true);
        activity.registerButton.performClick();
        // Either finishing or a shown dialog counts as the end of registration. The new account
        // screen must then greet the new customer, which shows the registration also signed them
        // in.
        waitFor(() -> activity.isFinishing() || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        AccountActivity account = start(AccountActivity.class, new Intent());
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) account.findViewById(R.id.greeting)).getText().toString().contains("Luis"));
    }

    @Test
    public void forgottenPasswordLinkSetsANewOne() {
        AccountActivity account = start(AccountActivity.class, new Intent());
        waitFor(() -> account.loginView.getVisibility() == View.VISIBLE);
        account.findViewById(R.id.forgot_password).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("pedro@correo.cl");
        // Size of the store's outbox before the request; the wait below needs at least one new
        // mail beyond it.
        int sent = store.outbox.size();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> store.outbox.size() > sent);

        // Index 1 of the newest outbox entry is parsed as the reset link.
        android.net.Uri link = android.net.Uri.parse(store.outbox.get(store.outbox.size() - 1)[1]);
        // LinkRoutingTest.open routes the link through the app. The intent it starts next is
        // replayed into ResetPasswordActivity.
        Intent reset = shadowOfNext(LinkRoutingTest.open(link.toString()));
        ResetPasswordActivity activity = start(ResetPasswordActivity.class, reset);
        waitFor(() -> activity.saveButton.isEnabled());
        ((TextView) activity.findViewById(R.id.password_input)).setText("nueva123");
        ((TextView) activity.findViewById(R.id.confirm_input)).setText("nueva123");
        activity.saveButton.performClick();
        // After saving, a new dialog replaces the forgotten-password one; its positive button lets
        // the activity finish.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != dialog);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        // Logging in with the new password proves the reset took effect.
        AccountActivity again = logIn("pedro@correo.cl", "nueva123");
        waitFor(() -> again.accountView.getVisibility() == View.VISIBLE);
    }

    /**
     * Robolectric's record of the next activity this one started; reading it removes it from the
     * queue.
     */
    static Intent shadowOfNext(android.app.Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first EditText in child order, typed as TextView; returns null
     * when there is none.
     */
    static TextView findEditText(View view) {
        if (view instanceof android.widget.EditText) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void wrongPasswordShowsTheStoresMessage() {
        AccountActivity activity = logIn("ana@correo.cl", "otra");
        waitFor(() -> activity.loginError.getVisibility() == View.VISIBLE);
        // The shown error is the store's own message, word for word.
        assertEquals("E-Mail o contraseña incorrectos.", activity.loginError.getText().toString());
    }
}
