package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Tells the refresh layout whether its content can still scroll up. */
public interface RefreshHandler extends SwipeRefreshLayout.OnChildScrollUpCallback {
}
