package unnamed;

import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cl.renmezo.app.MainActivity;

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
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        view.getClass();
        WindowInsetsImpl impl = insets.impl;
        InsetBounds bars = impl.getInsets(519);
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
}
