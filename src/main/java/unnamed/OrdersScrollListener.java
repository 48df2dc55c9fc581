/*
 * Asks an OrdersActivity to load more orders as its list is scrolled. The request is made only
 * while the activity's loading flag is set and no load job is active. With 20 orders, reaching
 * visible index 16 triggers loadOrders.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.renmezo.app.OrdersActivity;

public final class OrdersScrollListener extends RecyclerView.OnScrollListener {
    public final OrdersActivity activity;

    public final LinearLayoutManager layoutManager;

    public OrdersScrollListener(OrdersActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        OrdersActivity activity = this.activity;
        if (activity.loading) {
            LoadJob loadJob = activity.loadJob;
            // Request the next page once the last visible row is within four rows of the end.
            if ((loadJob == null || !loadJob.isActive()) && this.layoutManager.findLastVisibleItemPosition() >= activity.orders.size() - 4) {
                activity.loadOrders();
            }
        }
    }
}
