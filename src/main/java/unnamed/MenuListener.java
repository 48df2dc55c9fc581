/*
 * Handles toolbar menu clicks for two screens chosen by kind: 0 casts activity to CatalogActivity,
 * and any other value casts it to ProductActivity. Returning true tells the toolbar the click was
 * consumed, and unknown ids return false. The sort dialog writes the catalog's mSortIndex and then
 * reapplies mRootFilter. The wishlist toggle updates the product screen first and then launches a
 * coroutine carrying the new state.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import cl.renmezo.app.CartActivity;
import cl.renmezo.app.CatalogActivity;
import cl.renmezo.app.ProductActivity;
import cl.renmezo.app.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Toolbar menus. Kind 0 (catalog): the category tree, or the sort order. Kind 5 (product): the
 * wishlist heart and the cart.
 */
public final class MenuListener implements Toolbar.OnMenuItemClickListener {
    public final Object activity;
    public final byte kind;

    public MenuListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (kind == 0) {
            // activity must match kind, or this cast throws ClassCastException.
            CatalogActivity catalog = (CatalogActivity) activity;
            if (id == R.id.action_show_browse) {
                catalog.showBrowse();
                return true;
            }
            if (id == R.id.action_sort) {
                // There is one label per SORT_OPTIONS entry, in the same order, so the dialog's
                // which index maps straight to an option.
                CharSequence[] labels = new CharSequence[catalog.SORT_OPTIONS.size()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = catalog.getString(catalog.SORT_OPTIONS.get(i).labelRes);
                }
                new MaterialAlertDialogBuilder(catalog)
                        .setTitle(R.string.sort_title)
                        .setSingleChoiceItems(labels, catalog.mSortIndex, (dialog, which) -> {
                            // mSortIndex also marks the checked row the next time the dialog
                            // opens. Choosing row 2 stores 2 here before the reload.
                            catalog.mSortIndex = which;
                            dialog.dismiss();
                            // Reapplies the current root filter so the listing is rebuilt using
                            // the new sort index.
                            catalog.applyFilter(catalog.mRootFilter);
                        })
                        .show();
                return true;
            }
            return false;
        }
        // Any kind other than 0 arrives here.
        ProductActivity product = (ProductActivity) activity;
        if (id == R.id.action_wishlist) {
            // With no product loaded the heart does nothing, yet the click still counts as
            // handled.
            if (product.product != null) {
                boolean adding = !product.inWishlist;
                // The screen is flipped before the coroutine starts. adding is captured, so the
                // coroutine works with the value chosen now even if inWishlist changes again.
                product.setWishlisted(adding);
                // Runs in the product screen's lifecycle scope. The null and 3 are passed to
                // CoroutineUtils.launch as they stand.
                CoroutineUtils.launch(LifecycleScope.of(product), null, new ProductSnackbarCoroutine(product, adding, product.product), 3);
            }
            return true;
        }
        if (id == R.id.action_cart) {
            product.startActivity(new Intent(product, CartActivity.class));
            return true;
        }
        return false;
    }
}
