/*
 * Turns JSON objects into listing, category and banner values. toObjectList is the shared entry
 * point: it accepts a missing array and skips non-object elements, so each parser loops only over
 * objects. Absent keys fall back to optString's empty text, optInt's 0 or the defaults given here,
 * so missing fields never make parsing fail. optNonBlankString and the isNull checks turn absent
 * prices, discounts and brands into null instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The parsers that ResponseParser hands the listing, category and banner parts to. */
public final class ParcelWriter {
    /** The text under key, or null when it is missing or blank. */
    public static String optNonBlankString(JSONObject json, String key) {
        // isNull catches both a missing key and an explicit JSON null before optString runs.
        if (json.isNull(key)) {
            return null;
        }
        String value = json.optString(key);
        // Blank text also becomes null, so callers need to test only for null.
        return StringUtils.isBlank(value) ? null : value;
    }

    /** The objects of a JSON array (other elements skipped; a missing array is empty). */
    public static List<JSONObject> toObjectList(JSONArray array) {
        ArrayList<JSONObject> list = new ArrayList<>();
        // A null array ends the loop at once, giving an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            // optJSONObject gives null for numbers, strings and JSON nulls, so those elements are
            // skipped.
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                list.add(object);
            }
        }
        return list;
    }

    public static ArrayList<CategoryItem> parseCategories(JSONArray array) {
        ArrayList<CategoryItem> categories = new ArrayList<>();
        for (JSONObject category : toObjectList(array)) {
            // Recurses into children. A missing children array gives an empty list, which ends the
            // recursion at leaf categories.
            categories.add(new CategoryItem(category.optString("name"), category.optString("path"), parseCategories(category.optJSONArray("children"))));
        }
        return categories;
    }

    /** Banners and logos: an image, a label and where a tap leads. */
    public static ArrayList<Banner> parseBanners(JSONArray array) {
        ArrayList<Banner> banners = new ArrayList<>();
        for (JSONObject banner : toObjectList(array)) {
            // A missing image, title or link becomes empty text, not null.
            banners.add(new Banner(banner.optString("image"), banner.optString("title"), banner.optString("link")));
        }
        return banners;
    }

    public static CategoryPage parseCategoryPage(JSONObject json) {
        ArrayList<SubcategoryItem> subcategories = new ArrayList<>();
        // Subcategories keep only their name and path.
        for (JSONObject category : toObjectList(json.optJSONArray("categories"))) {
            subcategories.add(new SubcategoryItem(category.optString("name"), category.optString("path")));
        }
        ArrayList<ProductCard> items = new ArrayList<>();
        for (JSONObject product : toObjectList(json.optJSONArray("products"))) {
            // price and special stay null when absent or blank. discount_pct is null only when
            // absent or JSON null, and in_stock defaults to true when missing.
            items.add(new ProductCard(product.optInt("product_id"), product.optString("name"), product.optString("thumb"),
                    optNonBlankString(product, "price"), optNonBlankString(product, "special"),
                    product.isNull("discount_pct") ? null : Integer.valueOf(product.optInt("discount_pct")),
                    product.optBoolean("in_stock", true), product.optString("href")));
        }
        // A missing or null manufacturer_id gives a null brand rather than 0.
        Integer brand = json.isNull("manufacturer_id") ? null : Integer.valueOf(json.optInt("manufacturer_id"));
        // The defaults are page 1, limit 20, total 0 and an empty title. An empty object therefore
        // gives page 1 with a limit of 20 and no items.
        return new CategoryPage(json.optInt("page", 1), json.optInt("limit", 20), json.optInt("total"), json.optString("title"), brand, subcategories, items);
    }
}
