/*
 * Holds one cart line as an immutable value: its ids, name, thumbnail, options, quantity and
 * minimum, its price and total strings, and its stock and minimum-error state. Equality and
 * hashing cover the eleven constructor fields. The mutable availability field is set after
 * construction and is left out of equals, hashCode and toString, so two items differing only in
 * availability compare equal.
 */
package unnamed;

import java.util.ArrayList;

public final class CartItem {
    public final boolean inStock;

    public final int cartId;

    public final int productId;

    public final int quantity;

    public final int minimum;

    public final String name;

    public final String thumb;

    public final String price;

    public final String total;

    public final String minimumError;

    public final ArrayList options;

    /** The stock text the store gives for an item in stock (null when it gives none). */
    public String availability;

    public CartItem(int cartId, int productId, String name, String thumb, ArrayList options, int quantity, int minimum, String price, String total, boolean inStock, String minimumError) {
        this.cartId = cartId;
        this.productId = productId;
        this.name = name;
        this.thumb = thumb;
        this.options = options;
        this.quantity = quantity;
        this.minimum = minimum;
        this.price = price;
        this.total = total;
        this.inStock = inStock;
        this.minimumError = minimumError;
    }

    /**
     * Compares the ids, counts and stock flag by value. Name, thumb and options are compared by
     * calling equals on this item's fields, so those three must be non-null. Options follow
     * ArrayList equality, so the same options in another order do not match. Price, total and
     * minimumError may be null and go through RuntimeHelpers.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartItem)) {
            return false;
        }
        CartItem cartItem = (CartItem) other;
        return this.cartId == cartItem.cartId && this.productId == cartItem.productId && this.name.equals(cartItem.name) && this.thumb.equals(cartItem.thumb) && this.options.equals(cartItem.options) && this.quantity == cartItem.quantity && this.minimum == cartItem.minimum && RuntimeHelpers.areEqual(this.price, cartItem.price) && RuntimeHelpers.areEqual(this.total, cartItem.total) && this.inStock == cartItem.inStock && RuntimeHelpers.areEqual(this.minimumError, cartItem.minimumError);
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 at each step.
     * Price, total and minimumError count as 0 when null, so they may be absent. Name, thumb and
     * options are hashed directly and must be non-null.
     */
    @Override
    public final int hashCode() {
        int cartHash = Integer.hashCode(this.cartId) * 31;
        int productHash = ObjectHelpers.hashStep(this.productId, cartHash, 31);
        int nameHash = ObjectHelpers.hashStringStep(this.name, productHash, 31);
        int thumbHash = ObjectHelpers.hashStringStep(this.thumb, nameHash, 31);
        int optionsHash = (this.options.hashCode() + thumbHash) * 31;
        int quantityHash = ObjectHelpers.hashStep(this.quantity, optionsHash, 31);
        int minimumHash = ObjectHelpers.hashStep(this.minimum, quantityHash, 31);
        String price = this.price;
        int priceHash = (minimumHash + (price == null ? 0 : price.hashCode())) * 31;
        String total = this.total;
        int totalHash = (priceHash + (total == null ? 0 : total.hashCode())) * 31;
        int stockHash = (Boolean.hashCode(this.inStock) + totalHash) * 31;
        String minimumError = this.minimumError;
        return stockHash + (minimumError != null ? minimumError.hashCode() : 0);
    }

    /**
     * Prints every constructor field in order. The trailing minimumError and closing parenthesis
     * are appended through ObjectHelpers.finishString.
     */
    @Override
    public final String toString() {
        int cartId = this.cartId;
        int productId = this.productId;
        String name = this.name;
        String thumb = this.thumb;
        ArrayList options = this.options;
        int quantity = this.quantity;
        int minimum = this.minimum;
        String price = this.price;
        String total = this.total;
        boolean inStock = this.inStock;
        String minimumError = this.minimumError;
        StringBuilder sb = new StringBuilder("CartItem(cartId=");
        sb.append(cartId);
        sb.append(", productId=");
        sb.append(productId);
        sb.append(", name=");
        sb.append(name);
        sb.append(", thumb=");
        sb.append(thumb);
        sb.append(", options=");
        sb.append(options);
        sb.append(", quantity=");
        sb.append(quantity);
        sb.append(", minimum=");
        sb.append(minimum);
        sb.append(", price=");
        sb.append(price);
        sb.append(", total=");
        sb.append(total);
        sb.append(", inStock=");
        sb.append(inStock);
        sb.append(", minimumError=");
        return ObjectHelpers.finishString(sb, minimumError, ")");
    }
}
