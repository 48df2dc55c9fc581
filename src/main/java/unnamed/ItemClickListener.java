/*
 * One listener class serves three dropdowns, chosen by kind; the tapped position indexes straight
 * into the form's matching list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cl.renmezo.app.ReturnFormActivity;

/** The return form's dropdowns: the picked 0 reason, 1 order, 2 product. */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final ReturnFormActivity activity;
    public final byte kind;

    public ItemClickListener(ReturnFormActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReturnFormActivity form = activity;
        // Any kind other than 0 or 1 falls through to the product case.
        switch (kind) {
            case 0:
                // position must line up with checkoutConfig.reasons, so that dropdown must list
                // reasons in the same order; only the id is stored here and nothing else reacts
                // yet.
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
