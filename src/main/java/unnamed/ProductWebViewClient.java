/*
 * WebView client for the product web screen. It shows a progress bar while a page loads and copies
 * the page title to the toolbar when loading finishes. Each navigation is parsed by
 * DeepLinkRouter: external links go to a system VIEW intent, and matched non-product routes open
 * their in-app screen. Product pages on the two listed hosts stay in the WebView, and other
 * main-frame links go to an intent from ByteReceiver.createIntent.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cl.renmezo.app.MainActivity;
import cl.renmezo.app.ProductWebActivity;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ProductWebViewClient extends WebViewClient {
    public final ProductWebActivity activity;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;

    public ProductWebViewClient(final ProductWebActivity activity, final ProgressBar progressBar, final MaterialToolbar toolbar) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        webView.getClass();
        // 4 is View.INVISIBLE, so the bar keeps its layout space; onPageStarted sets 0,
        // View.VISIBLE.
        this.progressBar.setVisibility(4);
        final String title = webView.getTitle();
        // Blank titles and titles starting with "http" leave the toolbar title unchanged.
        if (title != null && !StringUtils.isBlank(title) && !title.startsWith("http")) {
            this.toolbar.setTitle(title);
        }
        // Writes cookies set by the page to persistent storage.
        CookieManager.getInstance().flush();
    }

    @Override
    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        webView.getClass();
        this.progressBar.setVisibility(0);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        webView.getClass();
        webResourceRequest.getClass();
        final Uri url = webResourceRequest.getUrl();
        final Set appSchemes = DeepLinkRouter.APP_SCHEMES;
        url.getClass();
        final ParseResult uri = DeepLinkRouter.parseUri(url);
        if (uri.equals(ExternalUrlResult.instance)) {
            try {
                this.activity.startActivity(new Intent("android.intent.action.VIEW", url));
            }
            catch (Throwable e) {}
            // Returning true stops the WebView from loading the URL, even when no app could open
            // it, since that failure is swallowed.
            return true;
        }
        if (uri instanceof RouteMatch) {
            final RouteMatch routeMatch = (RouteMatch)uri;
            // A product route falls through to return false, so the WebView loads product pages
            // itself.
            if (routeMatch.type != RouteType.PRODUCT) {
                final String link = url.toString();
                link.getClass();
                this.activity.startActivity(DeepLinkRouter.buildIntent(this.activity, routeMatch, link));
                return true;
            }
        }
        else {
            if (!uri.equals(UnmatchedResult.instance)) {
                // Any result that is not external, a route match or unmatched throws.
                throw new UnsupportedRouteException();
            }
            final int productWebInit = ProductWebActivity.STATIC_INIT;
            final String host = url.getHost();
            if (host != null) {
                // Locale.ROOT keeps the comparison independent of the device language, where rules
                // such as Turkish dotted and dotless i would change lowercasing.
                final String lowerHost = host.toLowerCase(Locale.ROOT);
                lowerHost.getClass();
                if (lowerHost.equals("shop.example") || lowerHost.equals("www.shop.example")) {
                    final List<String> pathSegments = url.getPathSegments();
                    if (CoroutineUtils.isSame(DeepLinkRouter.getRoute(url), "product/product")) {
                        return false;
                    }
                    pathSegments.getClass();
                    // Example: /product/42 has "product" first and /es/product/42 has it second;
                    // both stay in the WebView.
                    if (CoroutineUtils.isSame(CollectionUtils.first(pathSegments), "product")
                            || pathSegments.size() > 1 && CoroutineUtils.isSame(pathSegments.get(1), "product")) {
                        return false;
                    }
                }
            }
            // Sub-frame requests fall through and load normally; only main-frame navigation leaves
            // this screen.
            if (webResourceRequest.isForMainFrame()) {
                final int mainInit = MainActivity.DEFAULT_TAB;
                final String link = url.toString();
                link.getClass();
                this.activity.startActivity((ByteReceiver.createIntent(this.activity, link)));
                return true;
            }
        }
        return false;
    }
}
