/*
 * Handles system back for three screens, chosen by kind; the callback is enabled from creation.
 * The activity is stored untyped and cast per kind, so kind must match the screen passed in or the
 * cast fails.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import cl.renmezo.app.MainActivity;
import cl.renmezo.app.PaymentWebActivity;
import cl.renmezo.app.ProductWebActivity;

/**
 * Back. Kind 2 (MainActivity): the WebView's history first, then the home panel, then leaving.
 * Kind 3 (PaymentWebActivity): an open popup closes, else the leave dialog. Kind 4
 * (ProductWebActivity): the WebView's history, then leaving.
 */
public class BackCallback extends OnBackPressedCallback {
    public final Object activity;
    public final byte kind;

    public BackCallback(Object activity, byte kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2: {
                MainActivity main = (MainActivity) activity;
                // While the home panel is hidden, the WebView's history is used first. Once the
                // WebView cannot go back, back returns to the home panel, and only from the
                // visible home panel does back close the screen.
                if (main.homeRefresh.getVisibility() != android.view.View.VISIBLE && main.webView.canGoBack()) {
                    main.webView.goBack();
                } else if (main.homeRefresh.getVisibility() != android.view.View.VISIBLE) {
                    main.showHome();
                } else {
                    main.finish();
                }
                return;
            }
            case 3: {
                PaymentWebActivity payment = (PaymentWebActivity) activity;
                // closePopupWebView reports whether it closed an open popup; the leave dialog
                // appears only when none was open.
                if (!payment.closePopupWebView()) {
                    payment.showConfirmDialog();
                }
                return;
            }
            // Every other kind, including 4, is treated as ProductWebActivity.
            default: {
                ProductWebActivity product = (ProductWebActivity) activity;
                if (product.webView.canGoBack()) {
                    product.webView.goBack();
                } else {
                    product.finish();
                }
            }
        }
    }
}
