/*
 * One listener class serves all of the account screen's buttons, with each instance bound to the
 * number chosen when it is attached. Most numbers call back into AccountActivity or start another
 * screen, while 6 launches the logout coroutine. The forgotten-password dialog is built here and
 * hands its work to EmailSubmitListener, which shares the dialog through an AccountService holder.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import cl.renmezo.app.AccountActivity;
import cl.renmezo.app.ContactActivity;
import cl.renmezo.app.OrderTrackingActivity;
import cl.renmezo.app.R;
import cl.renmezo.app.RegisterActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The account screen's buttons: 0 back, 1 log in, 2 forgotten password, 3 register, 4 contact,
 * 5 guest order tracking, 6 log out, 7 retry.
 */
public final class AccountViewClickListener implements View.OnClickListener {
    public final AccountActivity activity;
    public final byte kind;

    public AccountViewClickListener(AccountActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AccountActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.attemptLogin();
                return;
            case 2:
                showForgottenDialog(activity);
                return;
            case 3:
                activity.startActivity(new Intent(activity, RegisterActivity.class));
                return;
            case 4:
                // putExtra with a null String still adds the web_url key, with null as its value.
                activity.startActivity(new Intent(activity, ContactActivity.class).putExtra("web_url", (String) null));
                return;
            case 5:
                activity.startActivity(new Intent(activity, OrderTrackingActivity.class));
                return;
            case 6:
                CoroutineUtils.launch(LifecycleScope.of(activity), null, new AccountStateCoroutine(activity, null, (byte) 2), 3);
                return;
            // Covers 7 and any larger number, reloading the account.
            default:
                activity.loadAccount();
        }
    }

    /** Asks for the e-mail; EmailSubmitListener checks it and sends the reset link. */
    private static void showForgottenDialog(AccountActivity activity) {
        TextInputLayout layout = new TextInputLayout(activity);
        layout.setHint(R.string.forgot_email_hint);
        TextInputEditText input = new TextInputEditText(layout.getContext());
        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Starts from whatever the login form's e-mail field holds, so the customer need not type
        // it twice.
        CharSequence typed = activity.emailInput.getText();
        input.setText(typed);
        layout.addView(input);
        // 20 dp converted to pixels by the display density; for example, a density of 2.0 gives 40
        // px at the sides and 20 px at the top.
        int padding = (int) (activity.getResources().getDisplayMetrics().density * 20.0F);
        LinearLayout box = new LinearLayout(activity);
        box.setPadding(padding, padding / 2, padding, 0);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the field fills the width and takes its
        // own height.
        box.addView(layout, new LinearLayout.LayoutParams(-1, -2));
        AccountService request = new AccountService();
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.forgot_title)
                .setMessage(R.string.forgot_message)
                .setView(box)
                .setPositiveButton(R.string.forgot_send, null)
                .setNegativeButton(R.string.common_cancel, null)
                .create();
        // Stored before show, so EmailSubmitListener can dismiss the dialog once the e-mail is
        // sent.
        request.dialog = dialog;
        dialog.show();
        // Set after show so that a wrong e-mail keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new EmailSubmitListener(input, layout, activity, request));
    }
}
