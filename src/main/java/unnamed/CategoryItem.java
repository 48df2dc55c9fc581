/*
 * Makes tree nodes concrete: every child list holds CategoryItem, and construction is exactly
 * Category's.
 */
package unnamed;

import java.util.List;

/** A node of the category tree (search screen, home chips). */
public final class CategoryItem extends Category {
    public CategoryItem(String name, String path, List<CategoryItem> children) {
        super(name, path, children);
    }
}
