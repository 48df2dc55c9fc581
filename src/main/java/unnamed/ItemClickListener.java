package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cl.renmezo.app.MainActivity;
import cl.renmezo.app.ReturnFormActivity;

/**
 * Kind 6: a home category chip opens that category's listing. On the return form, the picked
 * entry of a dropdown: 0 the reason, 1 the order, 2 the product.
 */
public final class ItemClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    public final Object activity;
    public final Object item;
    public final byte kind;

    public ItemClickListener(Object activity, Object item, byte kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    public ItemClickListener(Object activity, byte kind) {
        this(activity, null, kind);
    }

    @Override
    public void onClick(View view) {
        MainActivity main = (MainActivity) activity;
        main.startActivity(LifecycleScope.catalogIntent(main, ((Category) item).path, null, null));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReturnFormActivity form = (ReturnFormActivity) activity;
        switch (kind) {
            case 0:
                form.pendingId = ((FormField) form.checkoutConfig.reasons.get(position)).id;
                return;
            case 1:
                form.selectOrder((OrderSummary) form.orders.get(position));
                return;
            default:
                form.selectProduct((ReturnOption) form.products.get(position));
        }
    }
}
