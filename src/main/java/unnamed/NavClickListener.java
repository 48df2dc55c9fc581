/*
 * Handles clicks for two screens: the activity's runtime type picks the screen, and kind picks the
 * action. On OrdersActivity, kind 0 finishes and every other kind reloads the orders. On
 * InformationActivity, 0 finishes, 1 reloads, and any other kind opens the page in the in-app web
 * view and then closes this screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cl.renmezo.app.InformationActivity;
import cl.renmezo.app.OrdersActivity;

/**
 * Information page: 0 back, 1 retry, 2 the page on the web. Orders: 0 back, 1 retry.
 */
public final class NavClickListener implements View.OnClickListener {
    public final Object activity;
    public final byte kind;

    public NavClickListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The type check comes first. Any activity that is not an OrdersActivity is cast to
        // InformationActivity, which throws ClassCastException for other types.
        if (activity instanceof OrdersActivity) {
            OrdersActivity orders = (OrdersActivity) activity;
            if (kind == 0) {
                orders.finish();
            } else {
                orders.loadOrders();
            }
            return;
        }
        InformationActivity information = (InformationActivity) activity;
        switch (kind) {
            case 0:
                information.finish();
                return;
            case 1:
                information.loadInformation();
                return;
            default:
                // An explicit web_url extra wins over building an address from the information id.
                String url = information.getIntent().getStringExtra("web_url");
                if (url == null) {
                    // A missing information_id extra gives 0, so the built address then ends in 0.
                    int id = information.getIntent().getIntExtra("information_id", 0);
                    url = "https://shop.example/index.php?route=information/information&language=es-es&information_id=" + id;
                }
                information.startActivity(WebViewHelp.createIntent(information, url));
                // Finishing after starting the web view takes this screen off the back stack, so
                // back from the web view does not return here.
                information.finish();
        }
    }
}
