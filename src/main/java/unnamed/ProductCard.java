/*
 * Immutable product listing entry holding an id, name, thumbnail, optional price, special price
 * and discount percentage, a stock flag and a link. Equality, hashing and the string form cover
 * all eight fields.
 */
package unnamed;

public final class ProductCard {
    public final boolean inStock;
    public final String name;
    public final int productId;
    public final String price;
    public final String special;
    public final Integer discountPct;
    public final String thumb;
    public final String href;

    public ProductCard(int productId, String name, String thumb, String price, String special, Integer discountPct, boolean inStock, String href) {
        this.productId = productId;
        this.name = name;
        this.thumb = thumb;
        this.price = price;
        this.special = special;
        this.discountPct = discountPct;
        this.inStock = inStock;
        this.href = href;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProductCard) {
                ProductCard productCard = (ProductCard) obj;
                // name, thumb and href are dereferenced directly, so this card needs them
                // non-null; price, special and discountPct go through CoroutineUtils.areEqual
                // instead.
                if (this.productId == productCard.productId && this.name.equals(productCard.name) && this.thumb.equals(productCard.thumb) && CoroutineUtils.areEqual(this.price, productCard.price) && CoroutineUtils.areEqual(this.special, productCard.special) && CoroutineUtils.areEqual(this.discountPct, productCard.discountPct) && this.inStock == productCard.inStock && this.href.equals(productCard.href)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int idHash = Integer.hashCode(this.productId) * 31;
        int nameHash = HashCodes.mix(this.name, idHash, 31);
        int thumbHash = HashCodes.mix(this.thumb, nameHash, 31);
        String price = this.price;
        // From here on, each optional field adds 0 when null, or its own hash otherwise, before
        // the running total is multiplied by 31.
        int priceHash = (thumbHash + (price == null ? 0 : price.hashCode())) * 31;
        String special = this.special;
        int specialHash = (priceHash + (special == null ? 0 : special.hashCode())) * 31;
        Integer discountPct = this.discountPct;
        int discountHash = (specialHash + (discountPct != null ? discountPct.hashCode() : 0)) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two cards that differ only
        // in stock get hashes that differ by 6 * 31 = 186.
        int stockHash = (Boolean.hashCode(this.inStock) + discountHash) * 31;
        // href is dereferenced without a null check, so a card with a null href throws
        // NullPointerException here.
        return this.href.hashCode() + stockHash;
    }

    @Override
    public final String toString() {
        return "ProductCard(id=" + this.productId + ", name=" + this.name + ", thumb=" + this.thumb + ", price=" + this.price + ", special=" + this.special + ", discountPct=" + this.discountPct + ", inStock=" + this.inStock + ", href=" + this.href + ")";
    }
}
