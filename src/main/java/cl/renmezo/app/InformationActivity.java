/*
 * Shows one information page in a WebView that has its own toolbar. onCreate sets up the window,
 * status bar and insets, attaches the toolbar and button listeners and turns JavaScript off in the
 * WebView. It then calls loadInformation, which puts the screen into its loading state and starts
 * a coroutine in the activity's lifecycle scope with the id and slug taken from the intent.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.material.appbar.MaterialToolbar;

import unnamed.ActivityCoroutine;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.AppWebViewClient;
import unnamed.BaseActivity;
import unnamed.CoroutineUtils;
import unnamed.EdgeToEdgeInstaller;
import unnamed.EdgeToEdgeController;
import unnamed.LifecycleScope;
import unnamed.NavClickListener;
import unnamed.SwitchDispatcher;
import unnamed.ViewInsets;

/**
 * Pantalla para paginas de informacion, cargadas en un WebView con toolbar propia.
 */
public final class InformationActivity extends BaseActivity {

    public ProgressBar progress;
    public WebView webView;
    public MaterialToolbar toolbar;
    public View statusView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so it acts on the window before any
        // content view exists.
        EdgeToEdgeInstaller.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        progress = findViewById(R.id.progress);
        webView = findViewById(R.id.web_view);
        toolbar = findViewById(R.id.toolbar);
        statusView = findViewById(R.id.status_container);

        // Status bar clara.
        View rootView = findViewById(R.id.root);
        Window window = getWindow();
        // Picks a window controller by API level: 35 and up, 30 to 34, and EdgeToEdgeController
        // for anything older. All three get the same light-status-bar request.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new Api35WindowController(window)
                : sdkInt >= 30 ? new Api30WindowController(window)
                : new EdgeToEdgeController(window)).setLightStatusBars(true);
        ViewInsets.setOnApplyWindowInsetsListener(rootView, new SwitchDispatcher((byte) 2));

        // Toolbar y botones.
        toolbar.setNavigationOnClickListener(new NavClickListener(this, (byte) 0));
        findViewById(R.id.retry_button).setOnClickListener(new NavClickListener(this, (byte) 1));
        findViewById(R.id.web_open_button).setOnClickListener(new NavClickListener(this, (byte) 2));

        // WebView settings.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setWebViewClient(new AppWebViewClient(this, (byte) 1));

        loadInformation();
    }

    /**
     * Muestra el progreso y lanza la carga de la informacion segun el id o el slug SEO del intent.
     */
    public final void loadInformation() {
        // Hides the status container and shows progress before each load, so a repeated call
        // starts again from the loading state.
        statusView.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);

        int infoId = getIntent().getIntExtra("information_id", 0);
        // A missing or non-positive id becomes null. For example, an absent extra reads as 0 and
        // is passed on as null, which leaves the slug as the only key.
        Integer validInfoId = (infoId > 0) ? infoId : null;
        String seoSlug = getIntent().getStringExtra("seo");

        // The launch is tied to this activity's lifecycle scope. Either key handed to the
        // coroutine may be null, and so may both.
        CoroutineUtils.launch(
                LifecycleScope.scopeOf(this),
                null,
                new ActivityCoroutine(this, validInfoId, seoSlug, null, (byte) 6),
                3
        );
    }
}
