/*
 * Hosts the payment step in a WebView, either POSTing to the `url` extra or, when a positive
 * `paypal_order` extra is present, rendering a locally built page that pulls the PayPal form from
 * the store. onCreate configures web settings, cookies, the two clients and back handling, then
 * takes one of three start paths: the generated page, restored state, or a fresh POST. The clients
 * and callbacks are given this activity, and webView and popupWebView are the state they share
 * with it. onDestroy tears down any popup before destroying the main view.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Set;

import unnamed.BackPressCallback;
import unnamed.ClickListener;
import unnamed.PaymentChromeClient;
import unnamed.PaymentWebViewClient;
import unnamed.NavigationClickListener;
import unnamed.MaterialDialogBuilder;
import unnamed.EdgeToEdgeController;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.HashCombiner;
import unnamed.LifecycleScope;
import unnamed.SwitchDispatcher;
import unnamed.BaseActivity;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdgeInstaller;
import unnamed.InsetsHelper;

/**
 * Payment web view: loads the checkout URL, or a PayPal page for the order passed in
 * {@code paypal_order}.
 */
public final class PaymentWebActivity extends BaseActivity {

    /** `page_code` query parameter passed to the PayPal script. */
    private static final String PAYPAL_PAGE_CODE = "checkout";

    /** Checkout-related store routes. */
    public static final Set<String> checkoutPages = CoroutineUtils.setOf(new String[]{
            "checkout/failure",
            "checkout/checkout",
            "checkout/cart",
            "extension/flow_webpay/payment/flow_webpay.customError",
            "extension/stepcheckout/checkout/checkout"});

    /**
     * Set to true by finishWithResult; later calls return early, so setResult and finish run at
     * most once per activity.
     */
    public boolean finishing;

    /**
     * Secondary WebView for a popup window, or null when none is open; closePopupWebView detaches
     * it, destroys it and resets this field to null.
     */
    public WebView popupWebView;

    /**
     * Bound in onCreate; onDestroy and onSaveInstanceState use it without a null check, so they
     * rely on onCreate having run.
     */
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of any layout work.
        EdgeToEdgeInstaller.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_web);

        var root = findViewById(R.id.root);

        Window window = getWindow();
        // Picks a window controller by API level (35 and up, 30 to 34, or older), and each one is
        // asked for a light system-bar appearance.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new Api35WindowController(window)
                : sdk >= 30 ? new Api30WindowController(window)
                : new EdgeToEdgeController(window)).setLightAppearance(true);

        InsetsHelper.setListener(root, new SwitchDispatcher((byte) 11));

        var toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        // A missing extra reads as 0, so only a positive order number switches to the PayPal title
        // and page; zero or negative values fall through to the URL flow.
        int paypalOrder = getIntent().getIntExtra("paypal_order", 0);
        toolbar.setTitle(paypalOrder > 0 ? R.string.btn_paypal : R.string.web_title);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, (byte) 4));

        var progress = (ProgressBar) findViewById(R.id.progress);
        webView = findViewById(R.id.web_view);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Keeps the default agent string and appends the app marker, so requests still look like a
        // normal WebView plus the suffix.
        settings.setUserAgentString(settings.getUserAgentString() + " ShopApp/0.0.30");

        // Lets pages open extra windows, which WebView routes through the chrome client's
        // onCreateWindow; a popup view made that way is removed later by closePopupWebView.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        CookieManager cookieManager = CookieManager.getInstance();
        // Accepts cookies from domains other than the page's own, for this view only.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // Both clients are attached before any load below, so the first page already goes through
        // them.
        webView.setWebViewClient(new PaymentWebViewClient(progress, this));
        webView.setWebChromeClient(new PaymentChromeClient(progress, this));

        getBackDispatcher().addCallback(this, new BackPressCallback(this, (byte) 3));

        if (paypalOrder > 0) {
            // Local page that loads the store's PayPal form for the given order.
            String baseUrl = "https://shop.example/";
            // The order label is HTML-escaped before it is inserted, so characters in the
            // localized string cannot break the markup. The script and stylesheet paths are
            // relative and resolve against baseUrl. Once the document is ready, jQuery loads only
            // the #paypal_form fragment of the store's modal route into #paypal_load, then calls
            // PayPalAPI.init if the script defined it.
            String html = HashCombiner.concat("<!doctype html><html><head><meta charset=\"utf-8\">\n"
                    + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                    + "<link rel=\"stylesheet\" href=\"extension/paypal/catalog/view/stylesheet/paypal.css\">\n"
                    + "<style>body{margin:0;padding:24px 16px;font-family:sans-serif;color:#212121}"
                    + "p{color:#616161;font-size:15px;line-height:1.4;margin:0 0 20px}\n"
                    + ".alert{color:#b00020;font-size:14px;margin-bottom:12px}.btn-close{display:none}</style>\n"
                    + "<script src=\"catalog/view/javascript/jquery/jquery-3.7.1.min.js\"></script>\n"
                    + "<script src=\"extension/paypal/catalog/view/javascript/paypal.js?page_code=" + PAYPAL_PAGE_CODE + "&separator=.\"></script>\n"
                    + "</head><body><p>",
                    TextUtils.htmlEncode(getString(R.string.web_paypal_label, paypalOrder)),
                    "</p>"
                    + "<div id=\"alert\"></div><div id=\"paypal_load\"></div>\n"
                    + "<script>$(function(){$('#paypal_load').load("
                    + "'index.php?route=extension/paypal/payment/paypal.modal&language=es-es #paypal_form'"
                    + ",function(){if(typeof PayPalAPI!=='undefined'){PayPalAPI.init();}});});</script>\n"
                    + "</body></html>");
            // The base URL makes relative paths resolve against the store's origin, and the null
            // history URL makes the history entry about:blank.
            webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
        } else if (savedInstanceState != null) {
            // Only reached in the URL flow: the generated page is rebuilt on every create, so
            // restored state never replaces it.
            webView.restoreState(savedInstanceState);
        } else {
            String url = getIntent().getStringExtra("url");
            // Opened as a POST with an empty body rather than a GET; with no `url` extra it falls
            // back to the store home.
            webView.postUrl(url != null ? url : "https://shop.example/", new byte[0]);
        }
    }

    @Override
    public final void onDestroy() {
        // The popup is removed and destroyed before the main view, so no popup outlives the
        // activity.
        closePopupWebView();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the history into the bundle that onCreate hands to restoreState when the activity
        // is recreated.
        webView.saveState(outState);
    }

    /** Finishes only once with the given result code and raises the shared payment flag. */
    public final void finishWithResult(int resultCode) {
        if (finishing) {
            return;
        }
        finishing = true;
        // The shared static flag is raised for every result code passed here, not only for
        // success.
        LifecycleScope.reloadPending = true;
        setResult(resultCode);
        finish();
    }

    /** Shows the dialog that asks before leaving the payment page. */
    public final void showConfirmDialog() {
        MaterialDialogBuilder builder = new MaterialDialogBuilder(this);
        builder.setTitle(R.string.web_confirm_title);
        builder.setMessage(R.string.web_confirm_message);
        builder.setPositiveButton(R.string.btn_stay, null);
        // Stay has no listener; only the leave button runs a handler bound to this activity.
        builder.setNegativeButton(R.string.btn_leave, new ClickListener(this, (byte) 3));
        builder.show();
    }

    /** Removes and destroys the popup web view, if any, and shows the main one again; returns whether one was open. */
    public final boolean closePopupWebView() {
        WebView child = popupWebView;
        if (child == null) {
            return false;
        }
        // The field is cleared before detaching, so a second call returns false at once and never
        // destroys the same view twice.
        popupWebView = null;
        ViewParent parent = child.getParent();
        ViewGroup group;
        // A parent that is missing or is not a ViewGroup skips removal, but the view is still
        // destroyed.
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(child);
        }
        child.destroy();
        // The main view is made visible whatever its previous state.
        webView.setVisibility(View.VISIBLE);
        return true;
    }

}
