/*
 * Holds one product list row's image and text views, looked up once when the row is created so
 * binding can reuse them; the original-price text is set to draw struck through.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.renmezo.app.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so the row can reach its owning adapter.
     */
    public final ProductAdapter adapter;
    public final ImageView image;
    public final TextView originalPrice;
    public final TextView price;
    public final TextView subtitle;
    public final TextView title;

    public ItemViewHolder(ProductAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.image = (ImageView) view.findViewById(R.id.product_item_image);
        this.title = (TextView) view.findViewById(R.id.product_item_title);
        this.subtitle = (TextView) view.findViewById(R.id.product_item_subtitle);
        this.price = (TextView) view.findViewById(R.id.product_item_price);
        TextView originalPriceView = (TextView) view.findViewById(R.id.product_item_original_price);
        // 16 = strike-through paint flag
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | 16);
        this.originalPrice = originalPriceView;
    }
}
