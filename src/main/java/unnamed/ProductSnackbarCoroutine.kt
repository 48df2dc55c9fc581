/*
 * Sends one wishlist add or remove through updateWishlist on Dispatchers.IO, then brings the
 * product screen's wishlist state in line with the outcome. LOGIN, UNAVAILABLE and APPLIED each
 * show a snackbar anchored to the bottom bar, and any other result throws
 * NoWhenBranchMatchedException.
 */
package unnamed

import cl.renmezo.app.ProductActivity
import cl.renmezo.app.R
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Adds or removes a product from the wishlist in the background and reports the outcome in a snackbar.
class ProductSnackbarCoroutine(
    private val productActivity: ProductActivity,
    private val adding: Boolean,
    private val product: ProductDetails
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            updateWishlist(adding, product)
        }
        val activity = productActivity
        when (result) {
            WishlistResult.LOGIN -> {
                // Sets the state opposite to the requested change, so a failed add shows as not
                // wishlisted and a failed remove as wishlisted. Duration 0 is
                // Snackbar.LENGTH_LONG.
                activity.setWishlisted(!adding)
                val snackbar = Snackbar.make(
                    activity.bottomBar,
                    activity.bottomBar.getResources()
                        .getText(R.string.product_wishlist_login),
                    0
                )
                // Anchoring to the bottom bar places the snackbar above it instead of over it.
                snackbar.setAnchorView(activity.bottomBar)
                snackbar.show()
            }
            WishlistResult.UNAVAILABLE -> {
                // Marks the product as not wishlisted whatever was requested, and offers a retry
                // action.
                activity.setWishlisted(false)
                val snackbar = Snackbar.make(
                    activity.bottomBar,
                    activity.bottomBar.getResources()
                        .getText(R.string.product_wishlist_unavailable),
                    0
                )
                snackbar.setAnchorView(activity.bottomBar)
                snackbar.setAction(R.string.common_retry, ProductActionListener(activity, 8))
                snackbar.show()
            }
            WishlistResult.APPLIED -> {
                // Duration -1 is Snackbar.LENGTH_SHORT. The wishlist state is left unchanged, and
                // only an add offers a view action.
                val snackbar = Snackbar.make(
                    activity.bottomBar,
                    activity.bottomBar.getResources()
                        .getText(if (adding) R.string.product_wishlist_added else R.string.product_wishlist_removed),
                    -1
                )
                snackbar.setAnchorView(activity.bottomBar)
                if (adding) {
                    snackbar.setAction(R.string.product_wishlist_view, ProductActionListener(activity, 7))
                }
                snackbar.show()
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
