/*
 * A Runnable that, whenever run, calls closePopupWebView on the PaymentWebActivity it was built
 * with, so the close happens on whichever thread or queue runs it.
 */
package unnamed;

import cl.renmezo.app.PaymentWebActivity;

/** Kind 7: closes the payment page's popup (posted, so it runs after the WebView callback). */
public final class DeferredAction implements Runnable {
    public final PaymentWebActivity activity;
    public final byte kind;

    public DeferredAction(PaymentWebActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.closePopupWebView();
    }
}
