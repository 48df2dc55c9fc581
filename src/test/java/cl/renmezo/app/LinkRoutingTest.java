/*
 * Checks where a URL ends up, whether it reaches MainActivity as a launch intent's data or as a
 * tap inside its WebView: a native screen, the WebView, or another app. It also unit-checks
 * DeepLinkRouter.parseUri's result kinds and the tracking cookie it sets. open and tap build the
 * two kinds of input; the tests read back the next started intent, the WebView's last loaded URL
 * and view visibility through Robolectric shadows, and the offline test swaps the network
 * capabilities.
 */
package cl.renmezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DeepLinkRouter;
import unnamed.ExternalUrlResult;
import unnamed.RouteMatch;
import unnamed.RouteType;
import unnamed.UnmatchedResult;

@RunWith(RobolectricTestRunner.class)
public class LinkRoutingTest extends StoreTest {
    static MainActivity open(String url) {
        // An ACTION_VIEW intent carrying the URL, as when a link outside the app opens it.
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
    }

    @Test
    public void storeLinkOpensItsNativeScreen() {
        // A store product route starts ProductActivity and passes the product_id from the query,
        // 42, as an int extra.
        MainActivity activity = open("https://shop.example/index.php?route=product/product&product_id=42&language=es-es");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra("product_id", 0));
        // The home is shown behind the native screen, as the WebView is empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_refresh).getVisibility());
    }

    @Test
    public void otherLinksGoToTheWebViewOrOutside() {
        // A store page with no native screen loads as-is in the WebView, and the home behind it is
        // hidden.
        MainActivity activity = open("https://shop.example/es-es/otra-pagina");
        assertEquals("https://shop.example/es-es/otra-pagina", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.home_refresh).getVisibility());

        // A URL of another host goes to another app: the started intent is ACTION_VIEW with the
        // same data string.
        activity = open("https://elsewhere.example/page");
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://elsewhere.example/page", outside.getDataString());
    }

    /** A tap on a link of a page's main frame. */
    static WebResourceRequest tap(String url) {
        // Main frame, user gesture, GET and no redirect make the request look like a user's tap on
        // a page link rather than a subresource load or a redirect.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void linkTappedInTheWebViewAndBack() {
        MainActivity activity = open("https://shop.example/es-es/otra-pagina");
        WebView web = activity.findViewById(R.id.web_view);
        WebResourceRequest tap = tap("https://shop.example/index.php?route=checkout/cart&language=es-es");
        // True means the client took the link itself, starting the cart screen, and the WebView
        // does not load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap));
        assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back leaves the web page for the home, then the app.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The first back press leaves the web page and shows the home again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_refresh).getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The second back press, with only the home left, finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentLinkThatFailsFallsBackToWebPagesOnly() {
        MainActivity activity = open("https://shop.example/es-es/otra-pagina");
        WebView web = activity.findViewById(R.id.web_view);
        // No app of the device takes these links, so their launch fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        // An intent URI naming a package no app has, with its browser_fallback_url appended
        // URL-encoded and closed with ";end" below.
        String link = "intent://abrir#Intent;scheme=renmezo;package=com.example.ninguna;S.browser_fallback_url=";
        // A fallback that is not an http(s) page is not loaded: the tap is still consumed, but the
        // WebView stays on the page it had.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap(link + Uri.encode("market://details?id=com.example.ninguna") + ";end")));
        assertEquals("https://shop.example/es-es/otra-pagina", shadowOf(web).getLastLoadedUrl());
        // A web fallback is loaded in the WebView in place of the failed launch.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap(link + Uri.encode("https://shop.example/es-es/descarga") + ";end")));
        assertEquals("https://shop.example/es-es/descarga", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void fileInputOfAPageOpensThePicker() {
        MainActivity activity = open("https://shop.example/es-es/otra-pagina");
        WebView web = activity.findViewById(R.id.web_view);
        // Params as a page's file input would send: one image file, with createIntent giving the
        // matching ACTION_GET_CONTENT intent.
        android.webkit.WebChromeClient.FileChooserParams params = new android.webkit.WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        // True means the chrome client handles the chooser; the callback is empty as it is never
        // answered here.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> { }, params));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric has no WebView provider to parse the picker's answer, so the test ends here.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    }

    @Test
    public void offlineViewUntilRetryFindsTheNetwork() {
        android.net.ConnectivityManager connectivity = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        // The current capabilities are kept so they can be put back before retrying.
        android.net.NetworkCapabilities online = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        // Null capabilities for the active network make the app see the device as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        MainActivity activity = open("https://shop.example/es-es/otra-pagina");
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.offline_view).getVisibility());
        // Offline, the activity shows its offline view and loads nothing, not even the launch URL.
        assertEquals(null, shadowOf(web).getLastLoadedUrl());
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // With the network back, the retry hides the offline view and loads the URL that was held
        // back.
        activity.findViewById(R.id.retry_button).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.offline_view).getVisibility());
        assertEquals("https://shop.example/es-es/otra-pagina", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tabsOpenWhatTheyAreFor() {
        // Built without a VIEW intent, so the start shows the plain home with its tabs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_nav);
        tabs.setSelectedItemId(R.id.nav_cart);
        assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tabs.setSelectedItemId(R.id.nav_account);
        assertEquals(AccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The search tab opens the catalog rather than a screen of its own, flagged by the boolean
        // extra search_mode.
        tabs.setSelectedItemId(R.id.nav_search);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatalogActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("search_mode", false));
    }

    @Test
    public void routerRules() {
        // A phone link, a link to another service and the store's app download path are all
        // external; another host's path or a product id that is not a number matches nothing.
        assertTrue(DeepLinkRouter.parseUri(Uri.parse("tel:+5622222")) instanceof ExternalUrlResult);
        assertTrue(DeepLinkRouter.parseUri(Uri.parse("https://wa.me/56911112222")) instanceof ExternalUrlResult);
        assertTrue(DeepLinkRouter.parseUri(Uri.parse("https://shop.example/app/descarga")) instanceof ExternalUrlResult);
        assertTrue(DeepLinkRouter.parseUri(Uri.parse("https://other.example/product/x")) instanceof UnmatchedResult);
        assertTrue(DeepLinkRouter.parseUri(Uri.parse("https://shop.example/index.php?route=product/product&product_id=x")) instanceof UnmatchedResult);
        // Route kinds are checked by their order in RouteType.
        assertEquals(RouteType.values()[1], ((RouteMatch) DeepLinkRouter.parseUri(Uri.parse("https://shop.example/es-es/catalog/herramientas/taladros"))).type);
        assertEquals(RouteType.values()[0], ((RouteMatch) DeepLinkRouter.parseUri(Uri.parse("https://shop.example/es-es/information/seguimiento?order_id=1001"))).type);
        // The route value still matches with a "|x" suffix after the method name.
        assertEquals(RouteType.values()[15], ((RouteMatch) DeepLinkRouter.parseUri(Uri.parse("https://shop.example/index.php?route=account/returns.add|x&order_id=1001"))).type);

        CookieManager cookies = CookieManager.getInstance();
        // Three tracking values in turn; the asserts below show the cookie holds abc123 but not
        // xyz789, so a later valid code does not replace the first.
        DeepLinkRouter.parseUri(Uri.parse("https://shop.example/?tracking=bad-code"));
        DeepLinkRouter.parseUri(Uri.parse("https://shop.example/?tracking=abc123"));
        DeepLinkRouter.parseUri(Uri.parse("https://shop.example/?tracking=xyz789"));
        assertTrue(cookies.getCookie("https://shop.example/").contains("tracking=abc123"));
        assertTrue(!cookies.getCookie("https://shop.example/").contains("xyz789"));
    }
}
