/*
 * Hosts the store in a WebView, with a native home panel laid over it and a bottom navigation bar.
 * onCreate sets up the window, the WebView and the listeners. It then either restores the saved
 * WebView state or sends the launching intent's URL through openUrl, and onNewIntent sends later
 * links the same way. openUrl chooses the native home panel, a native screen built by
 * DeepLinkRouter, or the WebView, and shows an offline view instead of loading when there is no
 * connection. refreshData limits home data loads to one active job and to one load per minute,
 * using lastUrl, lastFetchTime and pendingJob.
 */
package cl.renmezo.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import unnamed.ActivityResultLauncherImpl;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.AppWebViewClient;
import unnamed.BackCallback;
import unnamed.BaseActivity;
import unnamed.ConfirmDialogListener;
import unnamed.ConfirmRequest;
import unnamed.CoroutineUtils;
import unnamed.CountryEntry;
import unnamed.DataStoreEditor;
import unnamed.DeepLinkRouter;
import unnamed.DialogClickListener;
import unnamed.AlertParams;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeInstaller;
import unnamed.HomeLoadTask;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.LifecycleScope;
import unnamed.LoadJob;
import unnamed.MainActivityCallbacks;
import unnamed.MainClickListener;
import unnamed.MainRunnable;
import unnamed.MapUtils;
import unnamed.MaterialDialogBuilder;
import unnamed.ParseResult;
import unnamed.ResultContract;
import unnamed.RouteMatch;
import unnamed.SplashScreenInstaller;
import unnamed.StringUtils;
import unnamed.SwitchDispatcher;
import unnamed.ViewInsets;
import unnamed.WebChromeHandler;

/**
 * Activity principal: WebView, panel de inicio nativo y barra de navegacion inferior.
 *
 * <p>Panel "home refresh" = vista sobre el WebView con datos de la tienda.
 * Se muestra/oculta segun la URL abierta.
 */
@SuppressLint("SetJavaScriptEnabled")
public final class MainActivity extends BaseActivity {

    // region Vistas
    public WebView webView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;
    public View offlineView;
    public BottomNavigationView bottomNav;

    // Home panel
    public SwipeRefreshLayout homeRefresh;
    public LinearLayout contentLayout;
    public ChipGroup chipGroup;
    // endregion

    public String lastUrl;

    /**
     * Epoch milliseconds that refreshData compares with System.currentTimeMillis against a 60000
     * ms window.
     */
    public long lastFetchTime;

    /** Job de la carga en vuelo. */
    public LoadJob pendingJob;

    public ValueCallback<Uri[]> fileCallback;

    // region Configuracion
    public final LazyValue lazyFirst = new LazyValue(new LazyFactory(this, (byte) 0));

    /**
     * Fallback when the launching intent has neither data nor a url extra. Its host is the store's
     * and its path is empty, so openUrl turns it into the native home panel.
     */
    public final String homeUrl = "https://shop.example/";

    public final LazyValue lazySecond = new LazyValue(new LazyFactory(this, (byte) 1));

    public final Map<String, Integer> tabIds = MapUtils.mapOf(new CountryEntry[]{
            new CountryEntry("home", R.id.nav_home),
            new CountryEntry("search", R.id.nav_search),
            new CountryEntry("cart", R.id.nav_cart),
            new CountryEntry("account", R.id.nav_account)
    });

    /**
     * Read through getPrefs, which casts the built value to SharedPreferences.
     */
    public final LazyValue lazyPrefs = new LazyValue(new LazyFactory(this, (byte) 2));

    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before onCreate runs.
     */
    public final ActivityResultLauncherImpl resultLauncher = registerLauncher(
            new MainActivityCallbacks(this, (byte) 3),
            new ResultContract((byte) 2)
    );

    public final ActivityResultLauncherImpl detachedLauncher = registerLauncher(
            new SwitchDispatcher((byte) 6),
            new ResultContract((byte) 1)
    );
    // endregion

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new SplashScreenInstaller(this) : new DataStoreEditor((Object) this)).install();
        // The installer on the line above depends on API level: Android S and newer use
        // SplashScreenInstaller, older versions use DataStoreEditor. Both run before
        // super.onCreate.
        EdgeToEdgeInstaller.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        webView = findViewById(R.id.web_view);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        progressBar = findViewById(R.id.progress);
        offlineView = findViewById(R.id.offline_view);
        bottomNav = findViewById(R.id.bottom_nav);

        // Home refresh overlay
        homeRefresh = findViewById(R.id.home_refresh);
        contentLayout = findViewById(R.id.home_content);
        chipGroup = findViewById(R.id.home_chips);

        View rootView = findViewById(R.id.root);

        // Status bar icons oscuros
        Window window = getWindow();
        // Same choice of controller by API level as for status bar icons: 35 and up, 30 to 34,
        // otherwise EdgeToEdgeController.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new Api35WindowController(window)
                : sdkInt >= 30 ? new Api30WindowController(window)
                : new EdgeToEdgeController(window)).setLightStatusBars(true);

        ViewInsets.setOnApplyWindowInsetsListener(rootView, new MainActivityCallbacks(this, (byte) 1));

        // These run before openUrl below, so the first loadUrl already has the JavaScript, cookie
        // and client settings in place.
        configureWebView();
        setupBottomNav();
        setupHomeRefresh();
        setupSwipeRefresh();
        setupRetry();
        setupBackHandler();

        // When a saved bundle exists, the WebView history is restored and the intent is not routed
        // again, so recreating the activity does not reopen the start URL.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
            // home_visible defaults to true, so a bundle without the key shows the home panel.
            // Home is skipped only when the panel was hidden and the restored WebView has a
            // non-empty URL.
            boolean homeVisible = savedInstanceState.getBoolean("home_visible", true);
            if (!homeVisible && webView.getUrl() != null && !webView.getUrl().isEmpty()) {
                // WebView tiene contenido, mostrarlo
            } else {
                showHome();
            }
        } else {
            // procesar App Links del intent inicial
            Intent i = getIntent();
            String url = i != null && i.getData() != null
                    ? i.getData().toString()
                    : (i != null ? i.getStringExtra("url") : null);
            // A link outside the store goes to an external app, and the WebView falls back to
            // homeUrl, so on this path a foreign URL is not loaded in the WebView.
            if (url != null && !isStoreUrl(url)) {
                openExternal(url);
                url = null;
            }
            openUrl(url != null ? url : homeUrl,
                    getIntent().getBooleanExtra("force_web", false));
            // tarea en background, no bloquea el arranque de la UI
            new Thread(new MainRunnable(this, (byte) 0)).start();
            // incrementar contador de apertura para solicitar permisos al 3er open
            SharedPreferences.Editor edit = getPrefs().edit();
            // apply updates the in-memory preferences at once, so the permission check further
            // down already sees the new count. For example, on the third fresh launch 2 becomes 3.
            // Restores never increment the count.
            int opens = getPrefs().getInt("open_count", 0);
            edit.putInt("open_count", opens + 1).apply();
        }

        // crear canal de notificaciones
        {
            // Runs on every create. Creating a channel with an id that already exists keeps that
            // channel and only updates its name and description.
            String channelId = "novedades";
            String channelName = getString(R.string.notif_channel_name);
            String channelDesc = getString(R.string.notif_channel_description);
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDesc);
            NotificationManager nm = getSystemService(NotificationManager.class);
            nm.createNotificationChannel(channel);
        }

        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance();
        }
        messaging.getToken();

        // solicitar POST_NOTIFICATIONS a partir del tercer open (android 13+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean granted = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
            boolean asked = getPrefs().getBoolean("notifications_asked", false);
            int opens = getPrefs().getInt("open_count", 0);
            // The prompt is posted 5000 ms later only when the permission is missing,
            // notifications_asked is still false and open_count is at least 3.
            if (!granted && !asked && opens >= 3) {
                bottomNav.postDelayed(new MainRunnable(this, (byte) 1), 5000L);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        // Resolves the URL the same way as the first launch: data first, then the url extra. An
        // intent with neither changes nothing. Store URLs keep the intent's force_web flag, and
        // other URLs go to the browser.
        String url = data != null ? data.toString() : null;
        if (url == null) {
            url = intent.getStringExtra("url");
        }
        if (url != null) {
            if (isStoreUrl(url)) {
                openUrl(url, intent.getBooleanExtra("force_web", false));
            } else {
                openExternal(url);
            }
        }
    }

    private static boolean isStoreUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        String lowerScheme = scheme.toLowerCase(Locale.ROOT);
        if (!lowerScheme.equals("https") && !lowerScheme.equals("http")) {
            return false;
        }
        String lowerHost = host.toLowerCase(Locale.ROOT);
        return lowerHost.equals("shop.example") || lowerHost.endsWith(".shop.example");
    }

    /**
     * Hands only http and https URLs to another app. Other schemes and strings without a scheme
     * return silently, and the catch absorbs the case where no app can handle the link.
     */
    private void openExternal(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null) {
            return;
        }
        String lowerScheme = scheme.toLowerCase(Locale.ROOT);
        if (!lowerScheme.equals("https") && !lowerScheme.equals("http")) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // sin navegador disponible
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Writes the WebView cookies to persistent storage on leaving the foreground, so the
        // session survives if the process is killed.
        CookieManager.getInstance().flush();
    }

    @Override
    public final void onResume() {
        super.onResume();
        String currentUrl = webView.getUrl();
        if (currentUrl != null) {
            Uri parse = Uri.parse(currentUrl);
            // Syncs the bottom tab with the page the WebView shows when the activity comes back.
            selectTabForUri(parse);
        }
        if (LifecycleScope.reloadPending) {
            // The flag is cleared first, so one pending request causes at most one reload, and a
            // WebView with no URL is not reloaded.
            LifecycleScope.reloadPending = false;
            String url = webView.getUrl();
            if (url != null && !url.isEmpty()) {
                webView.reload();
            }
        }
        if (homeRefresh.getVisibility() == View.VISIBLE) {
            MenuItem home = bottomNav.getMenu().findItem(R.id.nav_home);
            if (home != null) {
                home.setChecked(true);
            }
            // Not forced, so the 60-second limit in refreshData still applies to every resume.
            refreshData(false);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
        // Pairs with restoreState and the home_visible read in onCreate.
        outState.putBoolean("home_visible", homeRefresh.getVisibility() == View.VISIBLE);
    }

    // region WebView
    private void configureWebView() {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setLoadWithOverviewMode(true);
        s.setUseWideViewPort(true);
        String baseUa = s.getUserAgentString();
        // Appends the app marker after the default user agent, so the platform part of the string
        // stays unchanged at the front.
        s.setUserAgentString(baseUa + " StoreApp/0.0.30");

        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Third-party cookies must be allowed per WebView, separately from the global acceptCookie
        // setting above.
        cm.setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(new AppWebViewClient(this, (byte) 2));
        webView.setWebChromeClient(new WebChromeHandler(this, (byte) 0));
    }
    // endregion

    // region Bottom Nav
    private void setupBottomNav() {
        bottomNav.setOnItemSelectedListener(new MainActivityCallbacks(this, (byte) 6));
        bottomNav.setOnItemReselectedListener(new MainActivityCallbacks(this, (byte) 0));
    }
    // endregion

    // region Home refresh
    private void setupHomeRefresh() {
        findViewById(R.id.home_header).setOnClickListener(new MainClickListener(this, (byte) 0));

        // Colors the pull-to-refresh indicator of the home panel with the brand color.
        homeRefresh.setColorSchemeColors(getColor(R.color.brand_primary));
        homeRefresh.setOnRefreshListener(new MainActivityCallbacks(this, (byte) 2));
    }

    /** Muestra el panel de inicio y recarga datos. */
    public final void showHome() {
        // Checked before the panel is made visible, so only a repeated call while home is already
        // showing scrolls back to the top.
        if (homeRefresh.getVisibility() == View.VISIBLE) {
            ScrollView scrollView = findViewById(R.id.home_scroll);
            scrollView.smoothScrollTo(0, 0);
        }
        // The offline view is hidden so it cannot stay over the home panel.
        offlineView.setVisibility(View.GONE);
        homeRefresh.setVisibility(View.VISIBLE);
        MenuItem home = bottomNav.getMenu().findItem(R.id.nav_home);
        if (home != null) {
            home.setChecked(true);
        }
        refreshData(false);
    }

    /** Recarga los datos del inicio si se fuerza, si aun no hay datos o si paso mas de un minuto. */
    public final void refreshData(boolean force) {
        long now = System.currentTimeMillis();
        // A load runs when forced, when lastUrl is still null, or when at least 60000 ms have
        // passed. For example, with lastFetchTime 10000, now 65000 gives 55000 and returns, while
        // now 70000 gives 60000 and loads.
        boolean needsFetch = force || lastUrl == null || now - lastFetchTime >= 60000;
        if (!needsFetch) {
            return;
        }
        LoadJob existingJob = pendingJob;
        // Even when a load is due, none starts while pendingJob is still active, so close triggers
        // such as showHome and onResume share one job.
        if (existingJob != null ? existingJob.isActive() : false) {
            return;
        }

        // The same now used in the check above is handed to the task.
        pendingJob = CoroutineUtils.launch(
                LifecycleScope.scopeOf(this),
                null,
                new HomeLoadTask(this, now, null),
                3
        );
    }
    // endregion

    public final void openUrl(String url, boolean forceWeb) {
        Uri uri = Uri.parse(url);

        // URL a la home de la tienda → home nativo
        if (!forceWeb) {
            String host = uri.getHost();
            boolean isOwnDomain = false;
            if (host != null) {
                String lowerHost = host.toLowerCase(Locale.ROOT);
                isOwnDomain = lowerHost.equals("shop.example")
                        || lowerHost.equals("www.shop.example");
            }
            if (isOwnDomain) {
                // A route from DeepLinkRouter decides on its own. Without one, blank segments are
                // dropped, and home means no path or a single es-es or index.php segment. For
                // example, /es-es/ gives [es-es] and counts as home, while /es-es/shoes does not.
                String route = DeepLinkRouter.getRoute(uri);
                boolean isHome = false;
                if (route != null) {
                    isHome = route.equals("common/home");
                } else {
                    Iterable<String> pathSegments = uri.getPathSegments();
                    ArrayList<String> segs = new ArrayList<>();
                    for (String segment : pathSegments) {
                        if (!StringUtils.isBlank(segment)) {
                            segs.add(segment);
                        }
                    }
                    if (segs.isEmpty() || (segs.size() == 1 && ("es-es".equals(segs.get(0)) || "index.php".equals(segs.get(0))))) {
                        isHome = true;
                    }
                }
                if (isHome) {
                    showHome();
                    return;
                }
            }
        }

        // App Links para pantallas nativas
        ParseResult routeResult = DeepLinkRouter.parseUri(uri);
        // Every forceWeb URL and anything that is not a RouteMatch goes to the WebView and hides
        // the home panel. Only a route match without forceWeb opens a native screen.
        if (!(routeResult instanceof RouteMatch) || forceWeb) {
            // Todo lo demás al WebView
            homeRefresh.setVisibility(View.GONE);

            // estado de conexión antes de WebView
            boolean hasConnection = true;
            ConnectivityManager cm = getSystemService(ConnectivityManager.class);
            // Without a ConnectivityManager the load goes ahead. With no active network, caps is
            // null and the offline view is shown instead.
            if (cm != null) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
                hasConnection = caps != null ? caps.hasCapability(12) : false;
            }
            if (hasConnection) {
                offlineView.setVisibility(View.GONE);
                webView.loadUrl(url);
            } else {
                // The URL that was not loaded is kept in the offline view's tag.
                offlineView.setTag(url);
                offlineView.setVisibility(View.VISIBLE);
            }
        } else {
            // Ruta con pantalla nativa → abrir con Intent
            Intent intent = DeepLinkRouter.buildIntent(this, (RouteMatch) routeResult, url);
            startActivity(intent);
            // Si el WebView no tiene contenido y la home no esta visible, mostrarla
            String currentWebUrl = webView.getUrl();
            // After the native screen starts, a WebView with no content and the home panel hidden
            // would leave an empty screen behind it, for example on a cold start from a
            // native-route link, so home is shown.
            if ((currentWebUrl == null || currentWebUrl.isEmpty()) && homeRefresh.getVisibility() != View.VISIBLE) {
                showHome();
            }
        }
    }

    // region SwipeRefreshLayout
    private void setupSwipeRefresh() {
        swipeRefresh.setOnChildScrollUpCallback(new MainActivityCallbacks(this, (byte) 4));
        swipeRefresh.setOnRefreshListener(new MainActivityCallbacks(this, (byte) 5));
    }
    // endregion

    // region Reintento
    private void setupRetry() {
        ((Button) findViewById(R.id.retry_button)).setOnClickListener(new MainClickListener(this, (byte) 2));
    }
    // endregion

    // region Back
    private void setupBackHandler() {
        getBackDispatcher().addCallback(this, new BackCallback(this, (byte) 2));
    }
    // endregion

    // region Helpers
    public final SharedPreferences getPrefs() {
        // Each call goes through the lazy holder, and the cast requires its factory to build
        // SharedPreferences.
        return (SharedPreferences) lazyPrefs.get();
    }

    public final void selectTabForUri(Uri uri) {
        String host = uri.getHost();
        // Only hosts ending in shop.example pick a tab. No route, or common/home, selects home,
        // and the search, cart and account prefixes select their tabs. Any other route, such as
        // product/product, returns and leaves the selection unchanged.
        if (host == null || !host.endsWith("shop.example")) {
            return;
        }
        String route = DeepLinkRouter.getRoute(uri);
        int tabId;
        if (route != null && !route.equals("common/home")) {
            if (route.startsWith("product/search")) {
                tabId = R.id.nav_search;
            } else if (route.startsWith("checkout/cart")) {
                tabId = R.id.nav_cart;
            } else if (route.startsWith("account/")) {
                tabId = R.id.nav_account;
            } else {
                return;
            }
        } else {
            tabId = R.id.nav_home;
        }
        MenuItem item = bottomNav.getMenu().findItem(tabId);
        if (item != null) {
            item.setChecked(true);
        }
    }

    /**
     * isPurge switches the message, makes the dialog non-cancelable and leaves out the cancel
     * button, so only continue closes it. Otherwise both buttons appear and the dialog can be
     * dismissed.
     */
    public final void showConfirmDialog(ConfirmRequest req, boolean isPurge) {
        MaterialDialogBuilder builder = new MaterialDialogBuilder(this);
        builder.setTitle(R.string.sync_confirm_dialog_title);
        String msg = getString(
                isPurge ? R.string.sync_confirm_purge_msg : R.string.sync_confirm_dialog_msg,
                req.label
        );
        // Message and cancelable are set directly on the builder's params, not through builder
        // methods.
        AlertParams params = (AlertParams) builder.params;
        params.message = msg;
        params.cancelable = !isPurge;

        builder.setPositiveButton(R.string.sync_confirm_continue, new ConfirmDialogListener(this, req, isPurge));
        if (!isPurge) {
            builder.setNegativeButton(R.string.sync_confirm_cancel, new DialogClickListener(this, req, (byte) 2));
        }
        builder.show();
    }
    // endregion

    /** MainActivity showing url in its WebView (the checkout's web fallback). */
    public static Intent toUriTab(android.content.Context context, String url) {
        // A null url falls back to the store root. CLEAR_TOP with SINGLE_TOP reuses an existing
        // MainActivity, which then gets this intent in onNewIntent and routes it with force_web
        // set to true.
        return new Intent(context, MainActivity.class).setData(Uri.parse(url != null ? url : "https://shop.example/"))
                .putExtra("force_web", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
