/*
 * WebChromeClient whose behaviour is chosen by kind, with target cast to the type that kind
 * expects. Kind 1 handles a window-close request by posting a DeferredAction to the payment
 * activity's web view. Kind 0 feeds page progress to the main activity's bar and routes file
 * chooser requests through its result launcher, while kind 2 drives a ProgressBar directly. Any
 * other kind and callback pair falls back to the platform default.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cl.renmezo.app.MainActivity;
import cl.renmezo.app.PaymentWebActivity;

public final class WebChromeHandler extends WebChromeClient {
    /**
     * Must match kind: a PaymentWebActivity for 1, a MainActivity for 0 and a ProgressBar for 2,
     * or the cast throws ClassCastException.
     */
    public final KeyEvent.Callback target;
    public final byte kind;

    public WebChromeHandler(KeyEvent.Callback callback, byte kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public void onCloseWindow(WebView webView) {
        byte kind = this.kind;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 1:
                webView.getClass();
                PaymentWebActivity activity = (PaymentWebActivity) target;
                View webView2 = activity.webView;
                // A web view the activity has not yet set is reported as an uninitialized
                // property, not as a NullPointerException.
                if (webView2 == null) {
                    RuntimeChecks.throwUninitializedProperty("webView");
                    throw null;
                }
                // Posting runs the action later through the view's message queue instead of inside
                // this WebView callback.
                webView2.post(new DeferredAction(activity, (byte) 7));
                return;
            default:
                super.onCloseWindow(webView);
                return;
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        byte kind = this.kind;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
                webView.getClass();
                ProgressBar progressBar = ((MainActivity) target).progressBar;
                // A bar the activity has not yet set is reported under the name "progress".
                if (progressBar == null) {
                    RuntimeChecks.throwUninitializedProperty("progress");
                    throw null;
                }
                progressBar.setProgress(newProgress);
                return;
            case 2:
                webView.getClass();
                ((ProgressBar) target).setProgress(newProgress);
                return;
            default:
                super.onProgressChanged(webView, newProgress);
                return;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        boolean launched;
        byte kind = this.kind;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0:
                webView.getClass();
                filePathCallback.getClass();
                fileChooserParams.getClass();
                MainActivity activity = (MainActivity) target;
                // A callback left from an earlier chooser is answered with null first, so that
                // request is completed before it is replaced.
                ValueCallback previousCallback = activity.fileCallback;
                if (previousCallback != null) {
                    previousCallback.onReceiveValue(null);
                }
                // Stored before launching so the launcher's result handler can deliver the chosen
                // files to this callback.
                activity.fileCallback = filePathCallback;
                try {
                    ActivityResultLauncherImpl launcher = activity.resultLauncher;
                    Intent intent = fileChooserParams.createIntent();
                    intent.getClass();
                    launcher.launch(intent);
                    launched = true;
                } catch (ActivityNotFoundException e) {
                    activity.fileCallback = null;
                    launched = false;
                }
                return launched;
            default:
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
