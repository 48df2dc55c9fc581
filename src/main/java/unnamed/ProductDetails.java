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
    public final String special;
    public final Integer discountPct;
    public final boolean inStock;
    public final String stock;
    public final int minQuantity;
    public final String description;
    public final ArrayList<ProductOption> options;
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

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ProductDetails)) {
            return false;
        }
        ProductDetails other = (ProductDetails) o;
        return this.id == other.id
                && CoroutineUtils.areEqual(this.name, other.name)
                && CoroutineUtils.areEqual(this.manufacturer, other.manufacturer)
                && CoroutineUtils.areEqual(this.images, other.images)
                && CoroutineUtils.areEqual(this.price, other.price)
                && CoroutineUtils.areEqual(this.special, other.special)
                && CoroutineUtils.areEqual(this.discountPct, other.discountPct)
                && this.inStock == other.inStock
                && CoroutineUtils.areEqual(this.stock, other.stock)
                && this.minQuantity == other.minQuantity
                && CoroutineUtils.areEqual(this.description, other.description)
                && CoroutineUtils.areEqual(this.options, other.options)
                && this.canAddToCart == other.canAddToCart
                && CoroutineUtils.areEqual(this.webUrl, other.webUrl);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + id;
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (manufacturer == null ? 0 : manufacturer.hashCode());
        result = result * 31 + (images == null ? 0 : images.hashCode());
        result = result * 31 + (price == null ? 0 : price.hashCode());
        result = result * 31 + (special == null ? 0 : special.hashCode());
        result = result * 31 + (discountPct == null ? 0 : discountPct.hashCode());
        result = result * 31 + (inStock ? 1 : 0);
        result = result * 31 + (stock == null ? 0 : stock.hashCode());
        result = result * 31 + minQuantity;
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + (options == null ? 0 : options.hashCode());
        result = result * 31 + (canAddToCart ? 1 : 0);
        result = result * 31 + (webUrl == null ? 0 : webUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ProductDetails(id=" + id + ", name=" + name + ", manufacturer=" + manufacturer + ", images=" + images + ", price=" + price + ", special=" + special + ", discountPct=" + discountPct + ", inStock=" + inStock + ", stock=" + stock + ", minQuantity=" + minQuantity + ", description=" + description + ", options=" + options + ", canAddToCart=" + canAddToCart + ", webUrl=" + webUrl + ")";
    }
}
