/*
 * Runs on every scroll and calls loadPage only when all four conditions hold together.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.renmezo.app.CatalogActivity;

/**
 * Loads the catalog's next page when the last visible product is within two rows of the end, while
 * more pages remain and none is loading.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final CatalogActivity activity;
    public final GridLayoutManager layoutManager;
    public final int spanCount;

    public PagingScrollListener(CatalogActivity activity, GridLayoutManager layoutManager, int spanCount) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.spanCount = spanCount;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        CatalogActivity activity = this.activity;
        LoadJob job = activity.mJob;
        // An active job means a page request is already running, so a second one is not started.
        boolean loading = job != null && job.isActive();
        // Only downward scrolls count, and mLoading must be true. With a span count of 2 and 40
        // items, the threshold is 40 - 4 = 36, so a last visible position of 36 or more loads the
        // next page.
        if (dy > 0 && activity.mLoading && !loading
                && layoutManager.findLastVisibleItemPosition() >= activity.mAdapter.getItemCount() - spanCount * 2) {
            activity.loadPage();
        }
    }
}
