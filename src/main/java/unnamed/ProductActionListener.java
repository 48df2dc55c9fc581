/*
 * Handles the wishlist snackbar's action. Kind 7 reuses ProductClickListener's kind-7 click. Every
 * other kind marks the product wishlisted and launches a ProductSnackbarCoroutine for it on the
 * activity's lifecycle scope.
 */
package unnamed;

import android.view.View;

import cl.renmezo.app.ProductActivity;

/** The product's wishlist snackbar action: 7 open the wishlist, 8 try the change again. */
public final class ProductActionListener implements View.OnClickListener {
    public final ProductActivity activity;
    public final byte kind;

    public ProductActionListener(ProductActivity activity, int kind) {
        this.activity = activity;
        this.kind = (byte) kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 7) {
            new ProductClickListener(activity, (byte) 7).onClick(view);
        } else if (activity.product != null) {
            activity.setWishlisted(true);
            CoroutineUtils.launch(LifecycleScope.of(activity), null, new ProductSnackbarCoroutine(activity, true, activity.product), 3);
        }
    }
}
