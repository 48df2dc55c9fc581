/*
 * Performs one account action chosen by a byte code fixed at construction. Code 0 returns a shared
 * preferences file opened in private mode. Codes 1 to 8 and the default each start a screen from
 * the AccountActivity and return CoroutineSignals.UNIT. Some targets are shared and told apart by
 * extras: ProfileActivity gets a "mode" of "profile" or "password", CatalogActivity gets
 * "wishlist" set to true, and ContactActivity gets an explicitly null "web_url".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cl.renmezo.app.AccountActivity;
import cl.renmezo.app.AddressesActivity;
import cl.renmezo.app.AffiliateActivity;
import cl.renmezo.app.CatalogActivity;
import cl.renmezo.app.ContactActivity;
import cl.renmezo.app.GdprActivity;
import cl.renmezo.app.OrdersActivity;
import cl.renmezo.app.ProfileActivity;
import cl.renmezo.app.ReturnsActivity;

public final class AccountMenuAction implements ValueProvider {
    /**
     * Read on every get call; it is the only thing that selects the action.
     */
    public final byte actionId;
    public final AccountActivity activity;

    public AccountMenuAction(AccountActivity activity, byte b) {
        this.actionId = b;
        this.activity = activity;
    }

    @Override
    public final Object get() {
        byte actionId = this.actionId;
        CoroutineSignals unit = CoroutineSignals.UNIT;
        Context activity = this.activity;
        switch (actionId) {
            case 0: {
                int ignored = AccountActivity.unsetValue;
                // Mode 0 is Context.MODE_PRIVATE; this case returns the preferences object instead
                // of UNIT.
                return activity.getSharedPreferences("handawer", 0);
            }
            case 1: {
                int ignored = AccountActivity.unsetValue;
                activity.startActivity(new Intent(activity, OrdersActivity.class));
                return unit;
            }
            case 2: {
                int ignored = AccountActivity.unsetValue;
                // Cases 2 and 4 both open ProfileActivity; only the "mode" extra differs.
                activity.startActivity(new Intent(activity, ProfileActivity.class).putExtra("mode", "profile"));
                return unit;
            }
            case 3: {
                int ignored = AccountActivity.unsetValue;
                activity.startActivity(new Intent(activity, AddressesActivity.class));
                return unit;
            }
            case 4: {
                int ignored = AccountActivity.unsetValue;
                activity.startActivity(new Intent(activity, ProfileActivity.class).putExtra("mode", "password"));
                return unit;
            }
            case 5: {
                int ignored = AccountActivity.unsetValue;
                activity.startActivity(new Intent(activity, CatalogActivity.class).putExtra("wishlist", true));
                return unit;
            }
            case 6: {
                int ignored = AccountActivity.unsetValue;
                activity.startActivity(new Intent(activity, ReturnsActivity.class));
                return unit;
            }
            case 7: {
                int ignored = AccountActivity.unsetValue;
                activity.startActivity(new Intent(activity, AffiliateActivity.class));
                return unit;
            }
            case 8: {
                int ignored = AccountActivity.unsetValue;
                // The "web_url" key is present but holds null.
                activity.startActivity(new Intent(activity, ContactActivity.class).putExtra("web_url", (String) null));
                return unit;
            }
            // Catches code 9 and any other value, negative ones included, so no code leaves get
            // without starting a screen or returning prefs.
            default: {
                int ignored = AccountActivity.unsetValue;
                activity.startActivity(new Intent(activity, GdprActivity.class));
                return unit;
            }
        }
    }
}
