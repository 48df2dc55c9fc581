/*
 * An immutable snapshot of one product that the constructor fills once. showProduct reads it and
 * keeps it as the activity's product.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A product as the product screen shows it. */
public final class ProductDetails {
    public final int id;
    public final String name;
    public final String manufacturer;
    public final List images;
    public final String price;
    /**
     * special is null when there is no special price, and showProduct then shows the regular price
     * alone.
     */
    public final String special;
    public final Integer discountPct;
    public final boolean inStock;
    /**
     * stock is the text shown only when inStock is true. Otherwise the screen shows its own
     * out-of-stock string.
     */
    public final String stock;
    public final int minQuantity;
    public final String description;
    public final ArrayList<ProductOption> options;
    /**
     * Chooses the main button's label: add to cart when true, open on the web otherwise.
     */
    public final boolean canAddToCart;
    public final String webUrl;

    public ProductDetails(int id, String name, String manufacturer, List images, String price, String special, Integer discountPct, boolean inStock, String stock, int minQuantity, String description, ArrayList<ProductOption> options, boolean canAddToCart, String webUrl) {
        this.id = id;
        this.name = name;
        this.manufacturer = manufacturer;
        this.images = images;
        this.price = price;
        this.special = special;
        this.discountPct = discountPct;
        this.inStock = inStock;
        this.stock = stock;
        this.minQuantity = minQuantity;
        this.description = description;
        this.options = options;
        this.canAddToCart = canAddToCart;
        this.webUrl = webUrl;
    }
}
