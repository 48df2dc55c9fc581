/*
 * Drives a screen that shows a list filled by a background task, with a progress bar while loading
 * and a status panel for messages and retry. onCreate builds the views, enables the window
 * controller for the device's API level and wires the toolbar and two buttons through
 * ActivityClickListener codes. onResume starts loadReturns, which swaps the status panel for the
 * progress bar and launches the task in the activity's scope. showStatus clears the list and shows
 * a message, and formatDate turns stored date strings into short day-month-year text.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.ActivityClickListener;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.EdgeToEdgeController;
import unnamed.EdgeToEdgeInstaller;
import unnamed.ExceptionUtils;
import unnamed.FailureResult;
import unnamed.PathUtils;
import unnamed.SuspendTaskLauncher;
import unnamed.SwitchDispatcher;
import unnamed.ViewApiHelper;
import unnamed.ViewCompat;

public final class ReturnsActivity extends BaseActivity {
    public static final int unsetValue = 0;
    /**
     * Used only for output in formatDate; parsing uses Locale.US.
     */
    public final java.util.Locale locale = new java.util.Locale("es", "CL");
    /**
     * progress, list and statusView are set in onCreate; loadReturns and showStatus call
     * throwMissingView if any is still null.
     */
    public ProgressBar progress;
    public LinearLayout list;
    public View statusView;

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdgeInstaller.install(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_returns);
        this.progress = (ProgressBar) findViewById(R.id.progress);
        this.list = (LinearLayout) findViewById(R.id.list);
        this.statusView = (View) findViewById(R.id.status_view);
        View root = findViewById(2131296782);
        Window window = getWindow();
        (Build.VERSION.SDK_INT >= 35 ? new Api35WindowController(window) : Build.VERSION.SDK_INT >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window)).setEnabled(true);
        // The dispatcher built with code 23 receives window insets for the root view.
        SwitchDispatcher insetsListener = new SwitchDispatcher((byte) 23);
        WeakHashMap weakHashMap = ViewCompat.tags;
        ViewApiHelper.setOnApplyWindowInsetsListener(root, insetsListener);
        MaterialToolbar materialToolbar = (MaterialToolbar) findViewById(R.id.tb_returns);
        materialToolbar.setTitle(R.string.returns_title);
        // Codes 0, 1 and 2 route the navigation icon, the retry button and the new-request button
        // to separate actions.
        materialToolbar.setNavigationOnClickListener(new ActivityClickListener(this, (byte) 0));
        findViewById(R.id.btn_retry).setOnClickListener(new ActivityClickListener(this, (byte) 1));
        MaterialButton btnNew = (MaterialButton) findViewById(R.id.btn_new_request);
        btnNew.setText(R.string.affiliate_contact_link);
        btnNew.setOnClickListener(new ActivityClickListener(this, (byte) 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back from
        // another screen reloads the list.
        loadReturns();
    }

    // Returns the input unchanged when it cannot be parsed.
    public final String formatDate(String str) {
        Object result;
        try {
            // A 10-character value takes the date-only pattern; a longer one, such as 19
            // characters with time, takes the pattern with hours, minutes and seconds.
            String pattern = str.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            SimpleDateFormat outputFormat = new SimpleDateFormat("d MMM yyyy", this.locale);
            Date parse = new SimpleDateFormat(pattern, java.util.Locale.US).parse(str);
            result = outputFormat.format(parse);
        } catch (Throwable th) {
            // Any throwable lands here, including a parse error; a null input throws at
            // str.length() inside the try and comes back as null.
            result = new FailureResult(th);
        }
        if (result instanceof FailureResult) {
            return str;
        }
        return (String) result;
    }

    public final void loadReturns() {
        View view = this.statusView;
        if (view != null) {
            // The status panel is hidden (GONE) before the progress bar is shown (VISIBLE), so the
            // two never show together from this path.
            view.setVisibility(8);
            ProgressBar progress = this.progress;
            if (progress != null) {
                progress.setVisibility(0);
                ExceptionUtils.launch(PathUtils.getScope(this), null, new SuspendTaskLauncher(this, null, (byte) 9), 3);
            } else {
                ExceptionUtils.throwMissingView("progress");
                throw null;
            }
        } else {
            ExceptionUtils.throwMissingView("statusView");
            throw null;
        }
    }

    /**
     * z decides whether the retry button is shown (VISIBLE) or removed (GONE).
     */
    public final void showStatus(String str, boolean z) {
        LinearLayout linearLayout = this.list;
        if (linearLayout != null) {
            // Removes rows from an earlier load so the message is not shown next to stale items.
            linearLayout.removeAllViews();
            ((TextView) findViewById(R.id.status_text)).setText(str);
            View btnRetry = findViewById(R.id.btn_retry);
            btnRetry.setVisibility(z ? 0 : 8);
            View view = this.statusView;
            if (view != null) {
                view.setVisibility(0);
            } else {
                ExceptionUtils.throwMissingView("statusView");
                throw null;
            }
        } else {
            ExceptionUtils.throwMissingView("list");
            throw null;
        }
    }
}
