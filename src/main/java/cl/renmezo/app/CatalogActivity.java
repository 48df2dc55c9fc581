/*
 * Shows a product grid whose contents onCreate chooses from the launching intent. It checks
 * search, brand, specials, manufacturer or brand SEO, then category, in that order, and the first
 * match wins. Every mode ends in applyFilter, reload or showBrowse. applyFilter merges the
 * selected sort option into mRootFilter and then calls reload. reload clears the paging state and
 * the grid, then calls loadPage, which launches a coroutine for mPage and keeps its job in mJob.
 * reload and showBrowse cancel that job first. Each also hides the other's view, so the grid and
 * the category tree built by addCategoryViews are shown one at a time.
 */
package cl.renmezo.app;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.ActivityCoroutine;
import unnamed.ActivityStateCoroutine;
import unnamed.CategoryItem;
import unnamed.FlagSupplier;
import unnamed.MenuListener;
import unnamed.NavigationClickListener;
import unnamed.PaddingInsetsListener;
import unnamed.PagingScrollListener;
import unnamed.ProductAdapter;
import unnamed.ProductFilter;
import unnamed.RowClickListener;
import unnamed.SearchEditorListener;
import unnamed.SortOption;
import unnamed.StringUtils;
import unnamed.EdgeToEdgeController;
import unnamed.ArrayUtils;
import unnamed.Api30WindowController;
import unnamed.LoadJob;
import unnamed.EmptyItems;
import unnamed.Api35WindowController;
import unnamed.LifecycleScope;
import unnamed.LazyValue;
import unnamed.BaseActivity;
import unnamed.CoroutineUtils;
import unnamed.InsetsSupport;
import unnamed.EdgeToEdgeInstaller;
import unnamed.ViewSupport;

/**
 * CatalogActivity — lista productos en una grilla según el modo de entrada.
 *
 * Modos:
 *  - Búsqueda: query inicial en el extra "search"; sin query muestra el árbol de categorías.
 *  - Categoría: extras "path" + "seo".
 *  - Marca: extras "manufacturer_id" / "brand_seo".
 *  - Especiales: extra "special".
 *
 * No usa WebView.
 */
public final class CatalogActivity extends BaseActivity {

    public static final int STABLE = 0;

    /** Opciones de orden: etiqueta, campo y dirección. */
    public final List<SortOption> SORT_OPTIONS = ArrayUtils.listOf(new SortOption[]{
            new SortOption(R.string.sort_featured, "p.sort_order", "ASC"),
            new SortOption(R.string.sort_price_asc, "p.price", "ASC"),
            new SortOption(R.string.sort_price_desc, "p.price", "DESC"),
            new SortOption(R.string.sort_newest, "p.date_added", "DESC"),
            new SortOption(R.string.sort_name, "pd.name", "ASC")
    });

    public MaterialToolbar mToolbar;
    public TextInputEditText mSearchInput;
    public ProgressBar mProgress;
    public HorizontalScrollView mChipsScroll;
    public ChipGroup mChips;
    public RecyclerView mGrid;
    public ScrollView mBrowse;
    public View mStatusView;
    public TextView mStatusText;

    public final ProductAdapter mAdapter = new ProductAdapter(this);
    public final LazyValue mIsSearchMode = new LazyValue(new FlagSupplier(this, (byte) 0));

    public final LazyValue mIsBrandMode = new LazyValue(new FlagSupplier(this, (byte) 1));

    /**
     * Replaced on every applyFilter call. The brand branch of onCreate calls reload without
     * applyFilter, so there this initial value is kept and no sort option is merged into it.
     */
    public ProductFilter mRootFilter = new ProductFilter(null, null, null, null, null, 255);
    /**
     * Index into SORT_OPTIONS, starting at 0, which is the featured order "p.sort_order ASC". For
     * example, index 2 selects "p.price DESC".
     */
    public int mSortIndex;
    /**
     * One-based page number. reload puts it back to 1, and loadPage reads it once when it starts.
     */
    public int mPage = 1;
    public boolean mLoading;
    /**
     * Job of the most recent loadPage. reload and showBrowse cancel it, so a page requested for an
     * old filter is not left running after a switch.
     */
    public LoadJob mJob;
    /**
     * Stays false until the first onResume finishes, which lets onResume skip the resume that
     * directly follows onCreate.
     */
    public boolean mResumed;

    /**
     * Aplica el filtro con el orden seleccionado y recarga desde la primera
     * página.
     */
    public final void applyFilter(ProductFilter filter) {
        // The sort option is looked up on every call, so changing mSortIndex and then calling
        // applyFilter again picks up the new field and direction. An index outside 0 to 4 makes
        // List.get throw IndexOutOfBoundsException.
        SortOption sort = SORT_OPTIONS.get(mSortIndex);
        mRootFilter = ProductFilter.copy(filter, null, sort.field, sort.direction, 63);
        // Any filter change restarts from page 1 with an empty grid instead of appending to what
        // is already loaded.
        reload();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeInstaller.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);

        // These lookups only find the views because setContentView has already run.
        mToolbar = findViewById(R.id.toolbar);
        mSearchInput = findViewById(R.id.search_input);
        mProgress = findViewById(R.id.progress);
        mChipsScroll = findViewById(R.id.chips_scroll);
        mChips = findViewById(R.id.chips);
        mGrid = findViewById(R.id.grid);
        mBrowse = findViewById(R.id.browse);
        mStatusView = findViewById(R.id.status);
        mStatusText = findViewById(R.id.status_text);

        View root = findViewById(R.id.root);
        Window window = getWindow();
        // Controlador de la ventana según la versión de API.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new Api35WindowController(window) : sdkInt >= 30 ? new Api30WindowController(window) : new EdgeToEdgeController(window)).setLightStatusBars(true);
        PaddingInsetsListener insetsListener = new PaddingInsetsListener((byte) 6);
        WeakHashMap viewMap = ViewSupport.viewMap;
        InsetsSupport.setInsetsListener(root, insetsListener);

        mToolbar.setNavigationOnClickListener(new NavigationClickListener(this, (byte) 2));
        mToolbar.inflateMenu(R.menu.menu_catalog);
        mToolbar.setOnMenuItemClickListener(new MenuListener(this, (byte) 0));

        // Columnas: 3 en tablet (screenWidthDp >= 600), 2 en móvil.
        int spanCount = getResources().getConfiguration().screenWidthDp >= 600 ? 3 : 2;
        // A screen 600dp or wider gets 3 columns, and 411dp gets 2. The same spanCount goes to the
        // scroll listener, so it and the layout manager agree on the column count.
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        mGrid.setLayoutManager(layoutManager);
        mGrid.setAdapter(mAdapter);
        mGrid.addOnScrollListener(new PagingScrollListener(this, layoutManager, spanCount));

        // The action button's listener is replaced in showStatus when brand mode is active.
        findViewById(R.id.retry_btn).setOnClickListener(new NavigationClickListener(this, (byte) 3));
        findViewById(R.id.action_btn).setOnClickListener(new NavigationClickListener(this, (byte) 4));

        // Search is tested before brand, so if both flags are true the search layout wins. The
        // specials, manufacturer and category branches run only when both flags are false.
        if (isSearchMode()) {
            mToolbar.setTitle(R.string.search_title);
            View searchBar = findViewById(R.id.search_bar);
            searchBar.setVisibility(0);
            mSearchInput.setOnEditorActionListener(new SearchEditorListener(this, (byte) 1));
            String str = getIntent().getStringExtra("search");
            // A missing "search" extra and one made only of spaces both become an empty query. For
            // example, "  drill " becomes "drill", and "   " becomes "", which opens the category
            // tree instead of loading results.
            String trimmed = str != null ? StringUtils.trim(str).toString() : null;
            String query = trimmed == null ? "" : trimmed;
            if (query.length() > 0) {
                mSearchInput.setText(query);
                applyFilter(new ProductFilter(null, null, query, null, null, 251));
            } else {
                showBrowse();
                mSearchInput.requestFocus();
                // The value 4 is SOFT_INPUT_STATE_VISIBLE, so the keyboard opens for the focused,
                // empty search field.
                getWindow().setSoftInputMode(4);
            }
        } else if (isBrandMode()) {
            mToolbar.setTitle(R.string.brand_title);
            // The browse entry is hidden here, and reload also sets it to !isBrandMode(), which is
            // false in this mode.
            MenuItem showBrowseItem = mToolbar.getMenu().findItem(R.id.action_show_browse);
            if (showBrowseItem != null) {
                showBrowseItem.setVisible(false);
            }
            reload();
        } else if (getIntent().getBooleanExtra("special", false)) {
            mToolbar.setTitle(R.string.specials_title);
            applyFilter(new ProductFilter(null, null, null, null, null, 247));
        } else if (getIntent().getIntExtra("manufacturer_id", 0) > 0 || getIntent().hasExtra("brand_seo")) {
            int manufacturerId = getIntent().getIntExtra("manufacturer_id", 0);
            // A missing or non-positive manufacturer_id becomes null. This branch is reached when
            // "brand_seo" is present without an id, and then only the SEO string is passed.
            applyFilter(new ProductFilter(null, null, null, manufacturerId > 0 ? Integer.valueOf(manufacturerId) : null, getIntent().getStringExtra("brand_seo"), 207));
        } else {
            // Fallback when no other mode matched. The "path" and "seo" extras may both be null,
            // for example when showAllCategories starts the activity with no extras.
            applyFilter(new ProductFilter(getIntent().getStringExtra("path"), getIntent().getStringExtra("seo"), null, null, null, 252));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // In brand mode the list is loaded again on every resume after the first. The first resume
        // is skipped because onCreate has just called reload.
        if (isBrandMode() && this.mResumed) {
            reload();
        }
        this.mResumed = true;
    }

    public final boolean isSearchMode() {
        return ((Boolean) this.mIsSearchMode.getValue()).booleanValue();
    }

    public final boolean isBrandMode() {
        return ((Boolean) this.mIsBrandMode.getValue()).booleanValue();
    }

    /**
     * Carga la página actual (mPage) en segundo plano.
     */
    public final void loadPage() {
        // The page number is copied before the launch, so the coroutine works on the page that was
        // current when loadPage ran.
        int page = mPage;
        // The value 8 is View.GONE and 0 is View.VISIBLE. Any earlier status message is hidden
        // while the new page loads.
        mStatusView.setVisibility(8);
        mProgress.setVisibility(0);

        mJob = CoroutineUtils.launch(LifecycleScope.scopeOf(this), null, new ActivityStateCoroutine(this, page, null, (byte) 1), 3);
    }

    public final void reload() {
        // The previous job is cancelled before the state is reset, so its results do not land in
        // the grid after the new filter is applied.
        LoadJob job = mJob;
        if (job != null) {
            job.cancel(null);
        }
        mPage = 1;
        mLoading = false;
        // The adapter is emptied so the first page of the new filter starts from a blank grid.
        mAdapter.setItems(EmptyItems.INSTANCE, false);
        mBrowse.setVisibility(8);
        mGrid.setVisibility(0);

        MenuItem showBrowseItem = mToolbar.getMenu().findItem(R.id.action_show_browse);
        if (showBrowseItem != null) {
            // The browse entry stays available in every mode except brand.
            showBrowseItem.setVisible(!isBrandMode());
        }
        loadPage();
    }

    // ── Vista "Explorar por categoría" ──

    public final void showBrowse() {
        // A pending page load is cancelled so it does not bring the grid back while the category
        // tree is showing.
        LoadJob job = mJob;
        if (job != null) {
            job.cancel(null);
        }
        mGrid.setVisibility(8);
        mChipsScroll.setVisibility(8);
        mStatusView.setVisibility(8);

        MenuItem showBrowseItem = mToolbar.getMenu().findItem(R.id.action_show_browse);
        if (showBrowseItem != null) {
            showBrowseItem.setVisible(false);
        }
        mBrowse.setVisibility(0);

        LinearLayout host = (LinearLayout) findViewById(R.id.browse_list);
        // The tree is built only once. When browse_list already has rows, the view is just shown
        // again with no new load and no progress bar.
        if (host.getChildCount() > 0) {
            return;
        }

        mProgress.setVisibility(0);
        // This launch is not stored in mJob, so reload and showBrowse do not cancel it.
        CoroutineUtils.launch(LifecycleScope.scopeOf(this), null, new ActivityCoroutine(this, host, null), 3);
    }

    /**
     * Adds one row per category, depth-first, to the same flat parent, so children appear directly
     * below their parent. Nesting is shown only through the left padding.
     */
    public final void addCategoryViews(LinearLayout parent, CategoryItem category, int depth) {
        View row = getLayoutInflater().inflate(R.layout.item_category_row, parent, false);
        TextView title = (TextView) row.findViewById(R.id.category_name);
        boolean isTopLevel = depth == 0;
        String label = category.label;
        // Top-level labels are kept as they are. Deeper labels are lower-cased with the first
        // character title-cased, so "POWER TOOLS" at depth 1 becomes "Power tools". An empty label
        // is left empty.
        if (!isTopLevel) {
            label = label.toLowerCase(Locale.ROOT);
            if (label.length() > 0) {
                label = StringUtils.titlecase(label.charAt(0)) + label.substring(1);
            }
        }
        title.setText(label);
        title.setTextSize(isTopLevel ? 16.0f : 15.0f);
        // Style 1 is Typeface.BOLD for top-level rows and 0 is NORMAL for deeper ones, on top of
        // the 16sp versus 15sp size.
        title.setTypeface(title.getTypeface(), isTopLevel ? 1 : 0);
        // The indent grows by 16dp per level. Depth 2 gives 2*16+16 = 48dp, which is 96px at a
        // density of 2.0. The cast truncates fractional pixels.
        int leftPadDp = (depth * 16) + 16;
        float density = getResources().getDisplayMetrics().density;
        int leftPaddingPx = (int) (leftPadDp * density);
        row.setPaddingRelative(leftPaddingPx, row.getPaddingTop(), row.getPaddingEnd(), row.getPaddingBottom());
        row.setOnClickListener(new RowClickListener(this, category, (byte) 2));
        parent.addView(row);
        // Recursion stops at categories whose children collection is empty.
        for (CategoryItem child : category.children) {
            addCategoryViews(parent, child, depth + 1);
        }
    }

    // ── Estados ──

    /**
     * Muestra el mensaje de estado con los botones de reintento y de acción
     * según el modo.
     */
    public final void showStatus(String message, boolean showRetry) {
        mStatusText.setText(message);
        View retryBtn = findViewById(R.id.retry_btn);
        retryBtn.setVisibility(showRetry ? 0 : 8);
        MaterialButton actionBtn = (MaterialButton) findViewById(R.id.action_btn);
        // In brand mode the action button is relabelled and gets a new listener, replacing the one
        // set in onCreate, and it follows showRetry.
        if (isBrandMode()) {
            actionBtn.setText(R.string.status_go_account);
            actionBtn.setOnClickListener(new NavigationClickListener(this, (byte) 0));
            actionBtn.setVisibility(showRetry ? 0 : 8);
        } else {
            // Outside brand mode the action button appears only when retry is shown and the screen
            // is not in search mode.
            actionBtn.setVisibility((showRetry && !isSearchMode()) ? 0 : 8);
        }
        // The progress bar is not changed here.
        mStatusView.setVisibility(0);
    }

    /** The listing of every product, whatever its category (the tree's last row). */
    public final void showAllCategories() {
        // The new instance gets no extras. So the specials, manufacturer and brand SEO checks in
        // onCreate fail, and unless a mode flag is set it loads the category filter with a null
        // path and seo.
        startActivity(new android.content.Intent(this, CatalogActivity.class));
    }
}
