/*
 * Binds the catalog's ProductCard list to item_product views held by ItemViewHolder. setItems
 * either swaps the whole list or appends a page, and sends the matching RecyclerView notification.
 * onBindViewHolder fills one row, loads its thumbnail through ImageCache on the activity's
 * lifecycle scope, and attaches a RowClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cl.renmezo.app.CatalogActivity;
import cl.renmezo.app.R;

/**
 * The catalog's product grid: image, name, price (the special price with the old one struck
 * through) and stock; a tap opens the product.
 */
public final class ProductAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final CatalogActivity activity;
    public final ArrayList<ProductCard> items = new ArrayList<>();

    public ProductAdapter(CatalogActivity activity) {
        this.activity = activity;
    }

    /** Replaces the items, or adds them after the current ones when append is set. */
    public final void setItems(List items, boolean append) {
        if (!append) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
            return;
        }
        // The size is taken before adding, so the inserted range starts at the old end. With 20
        // items and a page of 10, positions 20 to 29 are announced.
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new ItemViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ProductCard card = items.get(position);
        holder.title.setText(card.name);
        holder.subtitle.setText(card.inStock ? "" : activity.getString(R.string.cart_out_of_stock));
        holder.subtitle.setVisibility(card.inStock ? View.GONE : View.VISIBLE);
        boolean onSpecial = card.special != null;
        // With a special, for example special "$8" and price "$10", the main price reads $8 and
        // $10 appears in the second view. Without a special, the main price shows the plain price,
        // or empty text when that is null.
        holder.price.setText(onSpecial ? card.special : (card.price != null ? card.price : ""));
        holder.originalPrice.setText(onSpecial ? card.price : null);
        holder.originalPrice.setVisibility(onSpecial ? View.VISIBLE : View.GONE);
        // 160 dp converted to pixels (320 at density 2) is the size passed to ImageCache.
        int size = (int) (160 * activity.getResources().getDisplayMetrics().density);
        ImageCache.load(LifecycleScope.of(activity), card.thumb, holder.image, size);
        holder.itemView.setOnClickListener(new RowClickListener(activity, card, (byte) 4));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
