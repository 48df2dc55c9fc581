/*
 * Builds the cart model from the store's cart JSON. parse turns each product into a CartItem and
 * each total into a CartTotal, and keeps the title and the checkout flag. Missing arrays give
 * empty lists rather than failures.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The session's cart: its lines, its totals and whether checkout may start. */
public final class CartHelper {
    public final String title;
    public final List<CartItem> items;
    public final List<CartTotal> totals;
    public final boolean canCheckout;

    public CartHelper(String title, List<CartItem> items, List<CartTotal> totals, boolean canCheckout) {
        this.title = title;
        this.items = items;
        this.totals = totals;
        this.canCheckout = canCheckout;
    }

    public static CartHelper parse(JSONObject json) {
        ArrayList<CartItem> items = new ArrayList<>();
        // Without a products array the loop does not run and items stays empty.
        JSONArray products = json.optJSONArray("products");
        for (int i = 0; products != null && i < products.length(); i++) {
            JSONObject product = products.optJSONObject(i);
            // Entries that are not objects are skipped, so they never become items.
            if (product == null) {
                continue;
            }
            ArrayList options = new ArrayList();
            JSONArray optionArray = product.optJSONArray("option");
            for (int j = 0; optionArray != null && j < optionArray.length(); j++) {
                // Each option is kept as its string form.
                options.add(optionArray.optString(j));
            }
            // minimum is forced to at least 1, so a missing value, 0 or -3 all become 1. A product
            // without a stock value counts as in stock.
            CartItem item = new CartItem(product.optInt("cart_id"), product.optInt("product_id"), product.optString("name"),
                    product.optString("thumb"), options, product.optInt("quantity"), Math.max(1, product.optInt("minimum", 1)),
                    ParcelWriter.optNonBlankString(product, "price"), ParcelWriter.optNonBlankString(product, "total"),
                    product.optBoolean("stock", true), ParcelWriter.optNonBlankString(product, "minimum_error"));
            // availability is not a constructor argument, so it is set on the item after the item
            // is built.
            item.availability = ParcelWriter.optNonBlankString(product, "availability");
            items.add(item);
        }
        ArrayList<CartTotal> totals = new ArrayList<>();
        JSONArray totalArray = json.optJSONArray("totals");
        for (int i = 0; totalArray != null && i < totalArray.length(); i++) {
            JSONObject total = totalArray.optJSONObject(i);
            if (total != null) {
                totals.add(new CartTotal(total.optString("title"), total.optString("text"), total.optString("code")));
            }
        }
        // can_checkout is false when absent, so checkout stays off unless the store's answer
        // allows it.
        return new CartHelper(ParcelWriter.optNonBlankString(json, "title"), items, totals, json.optBoolean("can_checkout"));
    }
}
