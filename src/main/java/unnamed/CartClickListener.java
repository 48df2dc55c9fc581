/*
 * Click handler for the cart screen whose behaviour depends on a byte code and on whether a cart
 * item is bound. With an item, code 0 and any unknown code open that product's detail screen
 * through ApiCache.createIntent. Codes 1, 2 and 3 build a CartOperation with codes 2, 1 and 0
 * respectively. Unless the activity is already loading, it then sets loading and launches an
 * ActivityRequestCoroutine in the activity's lifecycle scope.
 */
package unnamed;

import android.content.Intent;

import android.view.View;

import cl.renmezo.app.CartActivity;
import cl.renmezo.app.CheckoutActivity;
import cl.renmezo.app.ProductActivity;

public final class CartClickListener implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; the same value means different things with and without an
     * item.
     */
    public final byte action;
    public final CartActivity activity;
    public final CartItem item;

    public CartClickListener(CartActivity cartactivity, CartItem cartitem, byte type)
    {
        action = type;
        activity = cartactivity;
        item = cartitem;
    }

    /**
     * Screen-level listener with no item, so onClick only chooses between closing and checkout.
     */
    public CartClickListener(CartActivity cartactivity, byte type)
    {
        this(cartactivity, null, type);
    }

    public final void onClick(View view)
    {
        byte type = action;
        CartItem cartitem = item;
        // Without an item the listener serves the screen itself: 0 closes it, any other value
        // opens the checkout.
        if(cartitem == null)
        {
            if(type == 0)
                activity.finish();
            else
                activity.startActivity(new Intent(activity, CheckoutActivity.class));
            return;
        }
        switch(type)
        {
        case 0:
            int cartInit = CartActivity.STATIC_INIT;
            int productInit = ProductActivity.STATIC_INIT;
            Integer productId = cartitem.productId;
            String name = cartitem.name;
            CartActivity detailActivity = activity;
            detailActivity.startActivity(ApiCache.createIntent(detailActivity, productId, null, name, null, 20));
            return;

        case 1:
            CartOperation cartoperation2 = new CartOperation(cartitem, (byte)2);
            CartActivity cartactivity2 = activity;
            // While a request is in flight the click is dropped: it reaches break and nothing
            // happens.
            if(!cartactivity2.loading)
            {
                cartactivity2.setLoading(true);
                CoroutineUtils.launch(LifecycleScope.scopeFor(cartactivity2), null, new ActivityRequestCoroutine(cartactivity2, null, cartoperation2, null, (byte)3), 3);
                return;
            }
            break;

        case 2:
            // Code 2 maps to operation 1, the reverse of case 1 above, so the button code and
            // operation code differ.
            CartOperation cartoperation1 = new CartOperation(cartitem, (byte)1);
            CartActivity cartactivity1 = activity;
            if(!cartactivity1.loading)
            {
                cartactivity1.setLoading(true);
                CoroutineUtils.launch(LifecycleScope.scopeFor(cartactivity1), null, new ActivityRequestCoroutine(cartactivity1, null, cartoperation1, null, (byte)3), 3);
                return;
            }
            break;

        case 3:
            int removeInit = CartActivity.STATIC_INIT;
            // Code 3 maps to operation 0.
            CartOperation cartoperation = new CartOperation(cartitem, (byte)0);
            CartActivity cartactivity = activity;
            if(!cartactivity.loading)
            {
                cartactivity.setLoading(true);
                // Only this case passes the item itself to the coroutine; cases 1 and 2 pass null
                // in that slot.
                CoroutineUtils.launch(LifecycleScope.scopeFor(cartactivity), null, new ActivityRequestCoroutine(cartactivity, cartitem, cartoperation, null, (byte)3), 3);
                return;
            }
            break;

        // Any code outside 0 to 3 behaves like 0 and opens the product screen.
        default:
            int defaultProductInit = ProductActivity.STATIC_INIT;
            Integer defaultProductId = cartitem.productId;
            String defaultName = cartitem.name;
            CartActivity defaultActivity = activity;
            defaultActivity.startActivity(ApiCache.createIntent(defaultActivity, defaultProductId, null, defaultName, null, 20));
            return;
        }
    }

}
