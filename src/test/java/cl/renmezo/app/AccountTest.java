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
    static AccountActivity logIn(String email, String password) {
        AccountActivity activity = CatalogTest.start(AccountActivity.class, new Intent());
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
        assertTrue(((TextView) activity.findViewById(R.id.greeting)).getText().toString().contains("Ana"));
        activity.findViewById(R.id.logout).performClick();
        waitFor(() -> activity.loginView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void profileEditIsSaved() {
        AccountActivity account = logIn("ana@correo.cl", "clave123");
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        ProfileActivity activity = CatalogTest.start(ProfileActivity.class, new Intent().putExtra("mode", "profile"));
        TextView firstName = activity.findViewById(R.id.et_first_name);
        waitFor(() -> firstName.getText().toString().startsWith("Ana"));
        firstName.setText("Ana María");
        activity.saveButton.performClick();
        waitFor(activity::isFinishing);
        AccountActivity again = CatalogTest.start(AccountActivity.class, new Intent());
        waitFor(() -> again.accountView.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) again.findViewById(R.id.greeting)).getText().toString().contains("Ana María"));
    }

    @Test
    public void registerCreatesTheAccountAndSignsIn() {
        RegisterActivity activity = CatalogTest.start(RegisterActivity.class, new Intent());
        waitFor(() -> activity.registerButton.isEnabled() && activity.personalInfo != null);
        ((TextView) activity.findViewById(R.id.et_first_name)).setText("Luis");
        ((TextView) activity.findViewById(R.id.et_last_name)).setText("Soto");
        ((TextView) activity.findViewById(R.id.email_field)).setText("luis@correo.cl");
        ((TextView) activity.findViewById(R.id.password_input)).setText("secreta1");
        activity.registerButton.performClick();
        assertEquals(View.VISIBLE, activity.errorText.getVisibility());
        activity.agree.setChecked(true);
        activity.registerButton.performClick();
        waitFor(() -> activity.isFinishing() || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        AccountActivity account = CatalogTest.start(AccountActivity.class, new Intent());
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) account.findViewById(R.id.greeting)).getText().toString().contains("Luis"));
    }

    @Test
    public void wrongPasswordShowsTheStoresMessage() {
        AccountActivity activity = logIn("ana@correo.cl", "otra");
        waitFor(() -> activity.loginError.getVisibility() == View.VISIBLE);
        assertEquals("E-Mail o contraseña incorrectos.", activity.loginError.getText().toString());
    }
}
