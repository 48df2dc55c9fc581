/*
 * Gathers static helpers that screens call directly: lifecycle scope lookups, a catalog Intent,
 * and a small HttpURLConnection toolkit. A request starts at openConnection, or openPostConnection
 * which also writes the body, where the address is rewritten by resolve and the WebView's cookies
 * for the unrewritten address are attached. readResponse then sends it, saves any Set-Cookie
 * headers under the STORE_BASE form of the address via unresolve, and returns status and body as a
 * CountryEntry. Where cookieManager yields null, both sides skip cookies. reloadPending is plain
 * shared static state without locking.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import cl.renmezo.app.CatalogActivity;

/**
 * A screen's coroutine scope, the "reload the WebView" flag, and the app's HTTP helpers. Requests
 * carry the store session cookie that the WebView shares through CookieManager, and store the
 * cookies that come back.
 *
 * <p>One setting: when the system property store.url is set (for example
 * http://127.0.0.1:8080/), "https://shop.example/" at the head of a URL is replaced by it. On a
 * device it is unset and URLs stay as they are.
 */
public class LifecycleScope {
    /** Set when a native screen changed the session, cart or orders; MainActivity reloads once. */
    public static boolean reloadPending;

    /**
     * The prefix that resolve swaps out and unresolve puts back; it ends with a slash, so the rest
     * of the URL follows the base as a relative path.
     */
    public static final String STORE_BASE = "https://shop.example/";

    /**
     * Every scope helper below forwards here; the scope is the owner's lifecycleScope, cancelled
     * when the owner's lifecycle is destroyed.
     */
    public static LifecycleCoroutineScopeImpl of(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScopeImpl scopeOf(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScopeImpl scopeFor(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScopeImpl forActivity(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScopeImpl lifecycleScope(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScopeImpl getLifecycleScope(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScopeImpl from(LifecycleOwner owner) {
        return of(owner);
    }

    public static LifecycleCoroutineScopeImpl getScope(LifecycleOwner owner) {
        return of(owner);
    }

    /**
     * Collections.singletonList gives a fixed list of size one; adding or removing throws
     * UnsupportedOperationException.
     */
    public static List listOf(Object value) {
        return Collections.singletonList(value);
    }

    /** CatalogActivity listing one category, by path ("20_27") or seo path. */
    public static Intent catalogIntent(Context context, String path, String seo, String webUrl) {
        // Null arguments are still put as extras under path, seo and web_url.
        return new Intent(context, CatalogActivity.class).putExtra("path", path).putExtra("seo", seo).putExtra("web_url", webUrl);
    }

    /** The address the request really goes to (see the setting above). */
    public static String resolve(String url) {
        // The property is read on every call and an empty value counts as unset. Example: with it
        // set to a base lacking a trailing slash, STORE_BASE plus "a/b" becomes that base, then
        // "/", then "a/b"; a URL not starting with STORE_BASE comes back unchanged.
        String base = System.getProperty("store.url");
        if (base != null && !base.isEmpty() && url.startsWith(STORE_BASE)) {
            return (base.endsWith("/") ? base : base + "/") + url.substring(STORE_BASE.length());
        }
        return url;
    }

    /**
     * The inverse of resolve: an address starting with the property value (slash added) gets
     * STORE_BASE back, so cookies are saved under the same address openConnection reads them from.
     */
    static String unresolve(String url) {
        String base = System.getProperty("store.url");
        if (base != null && !base.isEmpty()) {
            String prefix = base.endsWith("/") ? base : base + "/";
            if (url.startsWith(prefix)) {
                return STORE_BASE + url.substring(prefix.length());
            }
        }
        return url;
    }

    public static HttpURLConnection openConnection(String url, String method) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
        // Connecting and reading each give up with an exception after 15000 ms.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod(method);
        connection.setUseCaches(false);
        // Redirects are not followed, so a 3xx status and its Set-Cookie headers reach
        // readResponse as they are.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestProperty("Cache-Control", "no-store");
        // Cookies are looked up by the original url, not the resolved one, so the session kept
        // under STORE_BASE is sent even when store.url reroutes the request.
        String cookies = cookieManager() == null ? null : cookieManager().getCookie(url);
        if (cookies != null && !cookies.isEmpty()) {
            connection.setRequestProperty("Cookie", cookies);
        }
        return connection;
    }

    /** A form POST (application/x-www-form-urlencoded) with body already encoded. */
    public static HttpURLConnection openPostConnection(String url, String body) throws java.io.IOException {
        // Writing the body connects, so no request property can be set on the returned connection
        // afterwards; openPost, post and build all forward here.
        HttpURLConnection connection = openConnection(url, "POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        connection.setRequestProperty("Accept", "application/json");
        // A null body is sent as an empty one.
        byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
        OutputStream out = connection.getOutputStream();
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
        return connection;
    }

    public static HttpURLConnection openPost(String url, String body) throws java.io.IOException {
        return openPostConnection(url, body);
    }

    public static HttpURLConnection post(String url, String body) throws java.io.IOException {
        return openPostConnection(url, body);
    }

    public static HttpURLConnection build(String url, String body) throws java.io.IOException {
        return openPostConnection(url, body);
    }

    /** The status code and the body text (the error stream for codes of 400 and up). */
    public static CountryEntry readResponse(HttpURLConnection connection) throws java.io.IOException {
        // getResponseCode sends the request if it has not gone yet and waits for the status.
        int code = connection.getResponseCode();
        Map<String, List<String>> headers = connection.getHeaderFields();
        // Cookies are kept under the store's own address, where the WebView reads them.
        String storeUrl = unresolve(connection.getURL().toString());
        CookieManager cookieManager = cookieManager();
        if (headers != null && cookieManager != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                // Header names are compared ignoring case, and the null key HttpURLConnection uses
                // for the status line is skipped.
                if (header.getKey() != null && header.getKey().equalsIgnoreCase("Set-Cookie")) {
                    for (String cookie : header.getValue()) {
                        cookieManager.setCookie(storeUrl, cookie);
                    }
                }
            }
        }
        // Codes of 400 and up are read from the error stream, which may be null and then leaves
        // the body empty.
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String body = "";
        if (in != null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                body = bytes.toString("UTF-8");
            } finally {
                in.close();
            }
        }
        // MainRunnable reads these back as response.code and response.body.
        return new CountryEntry(code, body);
    }

    public static void close(HttpURLConnection connection) {
        AppUtils.closeErrorStream(connection);
    }

    /**
     * CookieManager.getInstance can throw where no WebView is present; any Throwable becomes null,
     * and requests then go without cookies and none are saved.
     */
    private static CookieManager cookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Throwable noWebView) {
            return null;
        }
    }

    /** The drawable of the resource, vector and themed ones included. */
    public static android.graphics.drawable.Drawable getDrawable(Context context, int id) {
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id);
    }
}
