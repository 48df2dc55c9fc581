/*
 * Routes clicks by activity type first and kind second. A PaymentWebActivity always shows its
 * confirm dialog, and any other non-catalog activity simply finishes. Only CatalogActivity looks
 * at kind: 0 opens the account screen, 3 reloads, 4 opens the web view, and every other value, 2
 * included, finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cl.renmezo.app.AccountActivity;
import cl.renmezo.app.CatalogActivity;
import cl.renmezo.app.PaymentWebActivity;

/**
 * Catalog: 0 go to the account (the wishlist needs a login), 2 back, 3 retry, 4 the listing on
 * the web. Payment page (4): back asks first. Product page (5): back.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final android.app.Activity activity;
    public final byte kind;

    public NavigationClickListener(android.app.Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // This check runs before kind, so on the payment page every kind asks for confirmation
        // instead of leaving.
        if (activity instanceof PaymentWebActivity) {
            ((PaymentWebActivity) activity).showConfirmDialog();
            return;
        }
        // Every non-catalog, non-payment activity finishes whatever its kind.
        if (!(activity instanceof CatalogActivity)) {
            activity.finish();
            return;
        }
        CatalogActivity catalog = (CatalogActivity) activity;
        switch (kind) {
            case 0:
                catalog.startActivity(new Intent(catalog, AccountActivity.class));
                return;
            case 3:
                catalog.reload();
                return;
            case 4: {
                String url = catalog.getIntent().getStringExtra("web_url");
                // Without a web_url extra, LifecycleScope.STORE_BASE is opened instead.
                catalog.startActivity(WebViewHelp.createIntent(catalog, url != null ? url : LifecycleScope.STORE_BASE));
                return;
            }
            // Kind 1 and any unlisted value also finish here.
            default:
                catalog.finish();
        }
    }
}
