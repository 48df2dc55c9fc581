/*
 * Shows a store page in a WebView, loading the `url` extra or the store home and titling the
 * toolbar with the `title` extra. onCreate enables scripts, DOM storage, the wide viewport, a
 * user-agent suffix and third-party cookies, then attaches a client that receives the toolbar and
 * the progress bar. History survives recreation through onSaveInstanceState and restoreState, and
 * onDestroy releases the view.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.material.appbar.MaterialToolbar;

import unnamed.ProductWebViewClient;
import unnamed.EdgeToEdgeController;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.SwitchDispatcher;
import unnamed.WebChromeHandler;
import unnamed.BaseActivity;
import unnamed.InsetsHelper;
import unnamed.EdgeToEdgeInstaller;
import unnamed.BackPressCallback;
import unnamed.NavigationClickListener;

/**
 * Web view screen for a store URL passed in {@code url}, titled with the {@code title} extra.
 */
public final class ProductWebActivity extends BaseActivity {

    /**
     * Bound in onCreate; the lifecycle methods below use it without a null check.
     */
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeInstaller.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_web);

        var root = findViewById(R.id.root);

        Window window = getWindow();
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new Api35WindowController(window)
                : sdk >= 30 ? new Api30WindowController(window)
                : new EdgeToEdgeController(window)).setLightAppearance(true);

        InsetsHelper.setListener(root, new SwitchDispatcher((byte) 14));

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, (byte) 5));

        ProgressBar progress = findViewById(R.id.progress);
        webView = findViewById(R.id.web_view);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setUserAgentString(settings.getUserAgentString() + " ShopApp/0.0.30");

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // Clients are set before the load at the end of onCreate, so the first page already goes
        // through them.
        webView.setWebViewClient(new ProductWebViewClient(this, progress, toolbar));
        webView.setWebChromeClient(new WebChromeHandler(progress, (byte) 2));

        getBackDispatcher().addCallback(this, new BackPressCallback(this, (byte) 4));

        // A saved bundle takes priority over the `url` extra, so after recreation the view returns
        // to its history instead of reloading the start URL.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            String url = getIntent().getStringExtra("url");
            // A plain GET load; a missing extra falls back to the store home.
            webView.loadUrl(url != null ? url : "https://shop.example/");
        }
    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while this activity still holds it.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Persist the session cookies while the screen is in the background.
        CookieManager.getInstance().flush();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the history used by the restoreState branch in onCreate.
        webView.saveState(outState);
    }
}
