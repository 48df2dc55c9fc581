package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cl.renmezo.app.AccountActivity;
import cl.renmezo.app.CartActivity;
import cl.renmezo.app.CatalogActivity;
import cl.renmezo.app.MainActivity;
import cl.renmezo.app.R;

/**
 * One object serves several callback interfaces. kind picks what onRetry does.
 */
public final class MainActivityCallbacks implements WindowInsetsListener, PageReloadListener, RefreshListener, ResultCallback, RefreshHandler, ViewInsetsHandler {
    public final byte kind;
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onFileChooserResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        result.getClass();
        MainActivity activity = this.activity;
        ValueCallback callback = activity.fileCallback;
        if (callback != null) {
            callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data));
        }

        // Cleared after use so the WebView's file chooser callback is answered at most once.
        activity.fileCallback = null;
    }

    @Override
    public void onRetry() {
        byte kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            // Kind 2 refreshes the activity's data. Every other kind reloads the WebView.
            case 2:
                activity.refreshData(true);
                return;
            default:
                WebView webView = activity.webView;
                if (webView == null) {
                    CoroutineUtils.throwUninitialized("webView");
                    throw null;
                }

                webView.reload();
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.getClass();
        WindowInsetsCompat impl = insets;
        Insets bars = impl.getInsets(519);
        bars.getClass();
        boolean imeVisible = impl.isVisible(8);
        int imeBottom = impl.getInsets(8).bottom;
        View bottomNav = this.activity.bottomNav;
        if (bottomNav == null) {
            CoroutineUtils.throwUninitialized("bottomNav");
            throw null;
        }

        // While the keyboard is shown the bottom bar is hidden and the content is padded above the keyboard
        bottomNav.setVisibility(!imeVisible ? 0 : 8);
        view.setPadding(bars.left, bars.top, bars.right, !imeVisible ? 0 : imeBottom);
        return insets;
    }

    /** Kind 4: the page can still scroll up, so a pull scrolls it instead of refreshing. */
    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        WebView webView = this.activity.webView;
        return webView != null && webView.getScrollY() > 0;
    }

    /** Kind 6: a tab opens what it is for; the home tab shows the native home panel. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MainActivity activity = this.activity;
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            activity.showHome();
            return true;
        }
        if (id == R.id.nav_search) {
            activity.startActivity(new Intent(activity, CatalogActivity.class).putExtra("search_mode", true));
        } else if (id == R.id.nav_cart) {
            activity.startActivity(new Intent(activity, CartActivity.class));
        } else if (id == R.id.nav_account) {
            activity.startActivity(new Intent(activity, AccountActivity.class));
        }
        // The other tabs open a screen on top; the selection stays with the page shown here.
        return false;
    }

    /** Kind 0: reselecting the home tab brings the panel back to the top and refreshes it. */
    @Override
    public void onNavigationItemReselected(MenuItem item) {
        if (item.getItemId() == R.id.nav_home) {
            this.activity.showHome();
        } else {
            onNavigationItemSelected(item);
        }
    }
}
