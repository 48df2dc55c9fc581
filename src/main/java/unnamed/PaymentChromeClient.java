/*
 * Serves the payment WebView's chrome events. Progress goes straight to the shared ProgressBar. A
 * page's request for a new window gets a popup WebView stacked over the main one, with its own
 * PaymentWebViewClient so the same finish rules apply inside it. A window closing posts a
 * DeferredAction to the activity.
 */
package unnamed;

import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cl.renmezo.app.PaymentWebActivity;

/**
 * The payment page's windows: progress, a window the page opens (the payment provider's) shown in
 * a popup WebView over the page, and that window closing.
 */
public final class PaymentChromeClient extends WebChromeClient {
    public final ProgressBar progress;
    public final PaymentWebActivity activity;

    public PaymentChromeClient(ProgressBar progress, PaymentWebActivity activity) {
        this.progress = progress;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progress.setProgress(newProgress);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        PaymentWebActivity activity = this.activity;
        activity.closePopupWebView();
        WebView popup = new WebView(activity);
        popup.getSettings().setJavaScriptEnabled(true);
        popup.getSettings().setDomStorageEnabled(true);
        popup.setWebViewClient(new PaymentWebViewClient(progress, activity));
        popup.setWebChromeClient(new WebChromeHandler(activity, (byte) 1));
        ((ViewGroup) activity.webView.getParent()).addView(popup, new ViewGroup.LayoutParams(-1, -1));
        // The popup has just been added to the main WebView's parent at MATCH_PARENT (-1) size,
        // layered over the page, and is recorded here.
        activity.popupWebView = popup;
        // The main page is hidden, not removed, so it keeps its state beneath the popup.
        activity.webView.setVisibility(android.view.View.INVISIBLE);
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(popup);
        // The transport set just above hands the popup to WebView. Sending the message completes
        // the window request, and returning true confirms that a window was made.
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onCloseWindow(WebView window) {
        // Posted to the window's queue rather than run at once, so it runs after this callback
        // returns.
        window.post(new DeferredAction(activity, (byte) 7));
    }
}
