/*
 * Product, cart and wishlist tests against the store, plus the product web page's link routing.
 * product(id) starts ProductActivity and waits until its product is loaded; wishlistSize opens the
 * wishlist catalog and counts its adapter items. The wishlist toggle test signs in first through
 * AccountTest.logIn, and it and the cart tests rely on the store keeping the session's cart and
 * wishlist between the screens they start.
 */
package cl.renmezo.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CartItem;

@RunWith(RobolectricTestRunner.class)
public class ProductCartTest extends StoreTest {
    static ProductActivity product(int id) {
        ProductActivity activity = start(ProductActivity.class, new Intent().putExtra("product_id", id));
        // The product comes from the store; tests that read its views or press its buttons need it
        // loaded.
        waitFor(() -> activity.product != null);
        return activity;
    }

    @Test
    public void productAddedToTheCartShowsInTheCart() {
        ProductActivity activity = product(43);
        assertEquals("Taladro inalámbrico 18 V", ((TextView) activity.findViewById(R.id.product_name)).getText().toString());
        // One press of plus takes the quantity from 1 to 2, the quantity the cart line shows
        // below.
        activity.findViewById(R.id.qty_plus).performClick();
        activity.addButton.performClick();
        // The add button turns enabled again once the add has finished, so the cart started next
        // already holds the line.
        waitFor(() -> activity.addButton.isEnabled());

        CartActivity cart = start(CartActivity.class, new Intent());
        waitFor(() -> cart.helper != null);
        // The first line is the product just added, 43.
        CartItem line = (CartItem) cart.helper.items.get(0);
        assertEquals(43, line.productId);
        assertEquals(2, line.quantity);
        assertEquals(View.VISIBLE, cart.checkoutButton.getVisibility());
    }

    @Test
    public void wishlistToggleKeepsTheProductInTheWishlist() {
        AccountActivity account = AccountTest.logIn("ana@correo.cl", "clave123");
        waitFor(() -> account.accountView.getVisibility() == View.VISIBLE);
        ProductActivity activity = product(50);
        // Runs the wishlist menu item's handler as a tap on it would.
        activity.toolbar.getMenu().performIdentifierAction(R.id.action_wishlist, 0);
        // The flag flips as soon as the toggle runs, before the store's reply that the size check
        // below waits for.
        assertEquals(true, activity.inWishlist);
        waitFor(() -> wishlistSize() == 1);
        // Opened again, the product shows as wishlisted, and the toggle takes it out.
        ProductActivity again = product(50);
        // A fresh screen reads the wishlist state back from the store, so the flag turns true only
        // after loading.
        waitFor(() -> again.inWishlist);
        again.toolbar.getMenu().performIdentifierAction(R.id.action_wishlist, 0);
        waitFor(() -> wishlistSize() == 0);
        assertEquals(false, again.inWishlist);
    }

    @Test
    public void signedOutWishlistOffersTheSignIn() {
        CatalogActivity wishlist = start(CatalogActivity.class, new Intent().putExtra("wishlist", true));
        // Signed out, the wishlist shows a status view asking to sign in, with a button to do so.
        waitFor(() -> wishlist.mStatusView.getVisibility() == View.VISIBLE);
        assertEquals("Inicia sesión para continuar.", wishlist.mStatusText.getText().toString());
        assertEquals(View.VISIBLE, wishlist.findViewById(R.id.action_btn).getVisibility());
    }

    static int wishlistSize() {
        CatalogActivity wishlist = start(CatalogActivity.class, new Intent().putExtra("wishlist", true));
        // Waits for either items or the status view, so an empty wishlist ends the wait with a
        // count of 0 rather than never.
        waitFor(() -> wishlist.mAdapter.getItemCount() > 0 || wishlist.mStatusView.getVisibility() == View.VISIBLE);
        return wishlist.mAdapter.getItemCount();
    }

    @Test
    public void cartQuantityChangesAndRemoval() {
        ProductActivity activity = product(49);
        activity.addButton.performClick();
        waitFor(() -> activity.addButton.isEnabled());
        CartActivity cart = start(CartActivity.class, new Intent());
        // The loading flag is false only between requests; each change below waits for it and for
        // the new quantity.
        waitFor(() -> cart.helper != null && !cart.loading);
        android.view.ViewGroup rows = cart.findViewById(R.id.cart_items_container);
        rows.getChildAt(0).findViewById(R.id.cart_qty_plus).performClick();
        // Plus takes the line from 1 to 2, minus back to 1, and delete leaves the cart empty.
        waitFor(() -> !cart.loading && ((CartItem) cart.helper.items.get(0)).quantity == 2);
        rows.getChildAt(0).findViewById(R.id.cart_qty_minus).performClick();
        waitFor(() -> !cart.loading && ((CartItem) cart.helper.items.get(0)).quantity == 1);
        rows.getChildAt(0).findViewById(R.id.cart_item_delete).performClick();
        waitFor(() -> !cart.loading && cart.helper.items.isEmpty());
    }

    @Test
    public void quantityBelowTheMinimumIsToldAndStopsTheCheckout() throws java.io.IOException {
        // The store's web page adds one of a product sold two at least.
        unnamed.LifecycleScope.readResponse(unnamed.LifecycleScope.openPostConnection(
                "https://shop.example/index.php?route=checkout/cart.add&language=es-es", "product_id=52&quantity=1"));
        // Product 52 is sold two at least, and the web page added one of it.
        CartActivity cart = start(CartActivity.class, new Intent());
        waitFor(() -> cart.helper != null && !cart.loading);
        TextView minimum = ((android.view.ViewGroup) cart.findViewById(R.id.cart_items_container)).getChildAt(0).findViewById(R.id.cart_item_minimum);
        assertEquals(View.VISIBLE, minimum.getVisibility());
        assertEquals("La cantidad mínima de Ampolleta LED 9 W es 2.", minimum.getText().toString());
        // A line below its minimum shows the notice above and keeps checkout disabled.
        assertEquals(false, cart.checkoutButton.isEnabled());
    }

    @Test
    public void productWebPageKeepsProductLinksAndRoutesOthers() {
        String page = "https://shop.example/index.php?route=product/product&product_id=42&language=es-es";
        ProductWebActivity activity = start(ProductWebActivity.class, new Intent().putExtra("url", page));
        android.webkit.WebView web = activity.webView;
        // The page given as the url extra is loaded in the WebView.
        assertEquals(page, org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        android.webkit.WebViewClient client = org.robolectric.Shadows.shadowOf(web).getWebViewClient();
        // Another product's link stays in the web page: false lets the WebView load it itself.
        org.junit.Assert.assertFalse(client.shouldOverrideUrlLoading(web, LinkRoutingTest.tap("https://shop.example/index.php?route=product/product&product_id=43")));
        // The cart link is taken by the client and starts CartActivity instead.
        org.junit.Assert.assertTrue(client.shouldOverrideUrlLoading(web, LinkRoutingTest.tap("https://shop.example/index.php?route=checkout/cart&language=es-es")));
        assertEquals(CartActivity.class.getName(), org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requiredOptionMustBeChosen() {
        ProductActivity activity = product(42);
        activity.addButton.performClick();
        // Adding without choosing the required option, keyed 420, shows that option's notice view.
        assertEquals(View.VISIBLE, ((TextView) activity.selectedOptions.get(420)).getVisibility());
    }
}
