/*
 * Holds one fetched page of a product listing: its page number, page size and total count, a
 * title, an optional brand id, the sub-categories to offer and the product cards. All fields are
 * set once, so a new page means a new object.
 */
package unnamed;

import java.util.List;

/** A page of a product listing (category, search, brand, specials, wishlist). */
public final class CategoryPage {
    public final int number;
    public final int perPage;
    public final int total;
    public final String title;
    /** The listed brand's manufacturer id (null when the listing is not a brand's). */
    public final Integer brand;
    public final List<SubcategoryItem> subcategories;
    public final List<ProductCard> items;

    public CategoryPage(int number, int perPage, int total, String title, Integer brand, List<SubcategoryItem> subcategories, List<ProductCard> items) {
        this.number = number;
        this.perPage = perPage;
        this.total = total;
        this.title = title;
        this.brand = brand;
        this.subcategories = subcategories;
        this.items = items;
    }
}
