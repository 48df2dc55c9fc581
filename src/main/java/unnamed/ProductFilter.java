/*
 * An immutable description of a product listing. copy and withBrand return changed copies instead
 * of mutating this one. appendTo turns the set fields into query parameters, and getHasFilter
 * tells whether anything beyond a category or a search narrows the listing.
 */
package unnamed;

import android.net.Uri;

/**
 * What a product listing shows: a category (path or seo), a search, the specials, a brand (id or
 * seo), and the sort order. The mask of the constructor tells which of the fields were given: a
 * cleared bit 3 means the specials.
 */
public final class ProductFilter {
    public final String path;
    public final String seo;
    public final String search;
    public final boolean special;
    public final Integer manufacturerId;
    public final String brandSeo;
    public final String sort;
    public final String order;

    public ProductFilter(String path, String seo, String search, boolean special, Integer manufacturerId, String brandSeo, String sort, String order) {
        this.path = path;
        this.seo = seo;
        this.search = search;
        this.special = special;
        this.manufacturerId = manufacturerId;
        this.brandSeo = brandSeo;
        this.sort = sort;
        this.order = order;
    }

    public ProductFilter(String path, String seo, String search, Integer manufacturerId, String brandSeo, int mask) {
        // The specials flag comes from bit 3 of mask (value 8). Mask 0 gives special true, mask 8
        // gives special false, and sort and order start null.
        this(path, seo, search, (mask & 8) == 0, manufacturerId, brandSeo, null, null);
    }

    /** The same filter sorted by sort and order. */
    public static ProductFilter copy(ProductFilter filter, Object unused, String sort, String order, int mask) {
        // Keeps every field except sort and order, which come from the arguments.
        return new ProductFilter(filter.path, filter.seo, filter.search, filter.special, filter.manufacturerId, filter.brandSeo, sort, order);
    }

    /** The same filter narrowed to one brand (by its manufacturer id). */
    public static ProductFilter withBrand(ProductFilter filter, Integer manufacturerId, Object unused, Object unused2, int mask) {
        // Replaces only manufacturerId. brandSeo is kept, so both brand fields may be set at once.
        return new ProductFilter(filter.path, filter.seo, filter.search, filter.special, manufacturerId, filter.brandSeo, filter.sort, filter.order);
    }

    /** Whether the listing is narrowed beyond a category or a search (brand or specials). */
    public final boolean getHasFilter() {
        // path, seo and search do not count here. A plain category gives false, while special or
        // either brand field gives true.
        return special || manufacturerId != null || brandSeo != null;
    }

    /** The listing's query parameters for catalog.php?action=products. */
    public final void appendTo(Uri.Builder builder) {
        // Null fields are skipped. For example, seo "shoes" with special true and nothing else
        // adds only seo=shoes and special=1.
        if (path != null) {
            builder.appendQueryParameter("path", path);
        }
        if (seo != null) {
            builder.appendQueryParameter("seo", seo);
        }
        if (search != null) {
            builder.appendQueryParameter("search", search);
        }
        if (special) {
            builder.appendQueryParameter("special", "1");
        }
        if (manufacturerId != null) {
            builder.appendQueryParameter("manufacturer_id", String.valueOf(manufacturerId));
        }
        if (brandSeo != null) {
            builder.appendQueryParameter("brand_seo", brandSeo);
        }
        // order is sent only when sort is set, and copy always sets the two together.
        if (sort != null) {
            builder.appendQueryParameter("sort", sort);
            builder.appendQueryParameter("order", order);
        }
    }
}
