/*
 * Adapts activity.orders, which is read live on every count and bind, so the list must only change
 * together with the usual notify calls. Each row is inflated from item_order and held by a bare
 * ViewHolder, so every bind looks up its views by id again. A tap hands the bound order to
 * RowClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.renmezo.app.OrdersActivity;
import cl.renmezo.app.R;

/** The customer's orders: number, date, status (coloured by kind), total; a tap tracks it. */
public final class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final OrdersActivity activity;

    public OrdersAdapter(OrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. It caches
        // no child views.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every element of orders must be an OrderSummary, or this cast throws ClassCastException.
        OrderSummary order = (OrderSummary) activity.orders.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.order_number)).setText(activity.getString(R.string.order_number, order.orderId));
        ((TextView) view.findViewById(R.id.order_date)).setText(StringUtils.take(order.date, 10));
        TextView status = view.findViewById(R.id.order_status);
        status.setText(order.status);
        // The colour resource is chosen from the status text alone, so two orders with the same
        // status always share a colour.
        status.setTextColor(activity.getColor(StatusClassifier.statusLabelRes(order.status)));
        ((TextView) view.findViewById(R.id.order_total)).setText(order.total);
        // A new listener on every bind captures this row's order, so a recycled view never opens
        // the order it showed before.
        view.setOnClickListener(new RowClickListener(activity, order, (byte) 8));
    }

    @Override
    public int getItemCount() {
        return activity.orders.size();
    }
}
