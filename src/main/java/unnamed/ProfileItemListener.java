/*
 * A ValueProvider whose get opens OrderTrackingActivity with the account's e-mail as the "email"
 * extra. It returns CoroutineSignals.UNIT as its value.
 */
package unnamed;

import android.content.Intent;

import cl.renmezo.app.AccountActivity;
import cl.renmezo.app.OrderTrackingActivity;

/** The account menu's order tracking row: the tracking screen with the customer's e-mail. */
public final class ProfileItemListener implements ValueProvider {
    public final AccountActivity activity;
    public final Account account;

    public ProfileItemListener(AccountActivity activity, Account account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public Object get() {
        activity.startActivity(new Intent(activity, OrderTrackingActivity.class).putExtra("email", account.email));
        return CoroutineSignals.UNIT;
    }
}
