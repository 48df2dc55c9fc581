/*
 * Checks every URL the payment WebView goes to. Each one is turned into a store route by
 * DeepLinkRouter.getRoute and tested by finishedBy, which may finish the activity with RESULT_OK
 * or RESULT_CANCELED. The progress bar is shown when a page starts and hidden when it finishes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cl.renmezo.app.PaymentWebActivity;

/**
 * The payment page's navigation: the progress bar follows the page; reaching the store's order
 * success page ends the payment as done, and reaching one of its checkout pages (failure, cart,
 * checkout) ends it as not done.
 */
public final class PaymentWebViewClient extends WebViewClient {
    public final ProgressBar progress;
    public final PaymentWebActivity activity;

    public PaymentWebViewClient(ProgressBar progress, PaymentWebActivity activity) {
        this.progress = progress;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true stops the WebView from loading a URL that ended the payment. Other URLs
        // load normally.
        return finishedBy(request.getUrl());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progress.setVisibility(View.VISIBLE);
        // Also checked here because loads started by loadUrl do not pass through
        // shouldOverrideUrlLoading. The boolean is ignored, since the load has already begun.
        finishedBy(Uri.parse(url));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progress.setVisibility(View.INVISIBLE);
    }

    /** Whether uri ends the payment (the activity then finishes with its result). */
    private boolean finishedBy(Uri uri) {
        // Success is tested first, so checkout/success finishes as OK even if checkoutPages holds
        // it. A null route matches neither test and never finishes.
        String route = DeepLinkRouter.getRoute(uri);
        if ("checkout/success".equals(route)) {
            activity.finishWithResult(Activity.RESULT_OK);
            return true;
        }
        if (route != null && PaymentWebActivity.checkoutPages.contains(route)) {
            activity.finishWithResult(Activity.RESULT_CANCELED);
            return true;
        }
        return false;
    }
}
