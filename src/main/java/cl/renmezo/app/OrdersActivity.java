/*
 * Shows the signed-in user's orders in a RecyclerView and loads them one page at a time through a
 * lifecycle-scoped coroutine. onCreate wires the views, gives the same LinearLayoutManager to the
 * list and to OrdersScrollListener, and then loads the current page. The public fields orders,
 * loading, page and loadJob are state shared with the adapter, the scroll listener and the
 * coroutine. showStatus puts a message over the list and can offer the track_now button.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.BaseActivity;
import unnamed.EdgeToEdgeInstaller;
import unnamed.SwitchDispatcher;
import unnamed.InsetsSupport;
import unnamed.EdgeToEdgeController;
import unnamed.LifecycleScope;
import unnamed.ActivityStateCoroutine;
import unnamed.LoadJob;
import unnamed.NavClickListener;
import unnamed.OrdersAdapter;
import unnamed.OrdersScrollListener;
import unnamed.RuntimeUtils;
import unnamed.ViewRegistry;

public final class OrdersActivity extends BaseActivity {
    public ProgressBar progressBar;
    public RecyclerView list;
    public View statusView;
    public final Locale locale = new Locale("es", "CL");
    /**
     * Backing data for the list. The adapter is built with this activity and is attached to the
     * RecyclerView in onCreate.
     */
    public final ArrayList orders = new ArrayList();
    public boolean loading;
    /**
     * Page numbers start at 1. loadOrders reads the value when it is called and does not change it
     * itself.
     */
    public int page = 1;
    /**
     * Holds the handle of the most recent launch. Each loadOrders call overwrites it.
     */
    public LoadJob loadJob;
    public final OrdersAdapter adapter = new OrdersAdapter(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeInstaller.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        View viewFindViewById = findViewById(R.id.progress);
        this.progressBar = (ProgressBar) viewFindViewById;
        View viewFindViewById2 = findViewById(R.id.list);
        this.list = (RecyclerView) viewFindViewById2;
        View viewFindViewById3 = findViewById(R.id.status);
        this.statusView = viewFindViewById3;
        View viewFindViewById4 = findViewById(R.id.order_content_root);
        Window window = getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        // Dark status bar icons, through the insets controller matching the API level
        (sdkInt >= 35 ? new Api35WindowController(window) : sdkInt >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window)).setLightStatusBars(true);
        SwitchDispatcher insetsHandler = new SwitchDispatcher((byte) 10);
        WeakHashMap weakHashMap = ViewRegistry.viewMap;
        InsetsSupport.setInsetsListener(viewFindViewById4, insetsHandler);
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavClickListener(this, (byte) 0));
        // NavClickListener variants are told apart by their byte tag: 0 for toolbar navigation, 1
        // for the track_now button that showStatus can reveal.
        findViewById(R.id.track_now).setOnClickListener(new NavClickListener(this, (byte) 1));
        // One LayoutManager instance is used by both the RecyclerView and the scroll listener, so
        // the listener reads the positions of the list actually on screen.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = this.list;
        if (recyclerView == null) {
            RuntimeUtils.throwUninitialized("list");
            throw null;
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = this.list;
        if (recyclerView2 == null) {
            RuntimeUtils.throwUninitialized("list");
            throw null;
        }
        recyclerView2.setAdapter(this.adapter);
        RecyclerView recyclerView3 = this.list;
        if (recyclerView3 == null) {
            RuntimeUtils.throwUninitialized("list");
            throw null;
        }
        recyclerView3.addOnScrollListener(new OrdersScrollListener(this, linearLayoutManager));
        // The first load runs on every creation, with page still at its initial 1.
        loadOrders();
    }

    public final void loadOrders() {
        // The page is copied before the launch, so the coroutine works on the number current at
        // this call.
        final int i = this.page;
        View view = this.statusView;
        if (view == null) {
            RuntimeUtils.throwUninitialized("statusView");
            throw null;
        }
        // Any earlier status message is hidden before a new load starts. The progress bar is shown
        // here and is not hidden in this method.
        view.setVisibility(8);
        View progressBar = this.progressBar;
        if (progressBar == null) {
            RuntimeUtils.throwUninitialized("progress");
            throw null;
        }
        progressBar.setVisibility(0);
        this.loadJob = RuntimeUtils.launch(LifecycleScope.scopeOf(this), null, new ActivityStateCoroutine(this, i, null, (byte) 4), 3);
    }

    /**
     * Sets the message and track_now visibility before revealing the status view. The progress bar
     * is left as it is.
     */
    public final void showStatus(String message, boolean showRetry) {
        ((TextView) findViewById(R.id.status_text)).setText(message);
        View viewFindViewById = findViewById(R.id.track_now);
        viewFindViewById.setVisibility(showRetry ? 0 : 8);
        View view = this.statusView;
        if (view != null) {
            view.setVisibility(0);
        } else {
            RuntimeUtils.throwUninitialized("statusView");
            throw null;
        }
    }
}
