/*
 * Implementers supply only onRetry, so a pull-to-refresh gesture and a retry share one path.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh: runs onRetry. */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    void onRetry();

    @Override
    default void onRefresh() {
        onRetry();
    }
}
