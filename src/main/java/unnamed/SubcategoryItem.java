/*
 * A Category made from a name and path whose item list is always EmptyItems.INSTANCE.
 */
package unnamed;

/** A sub-category of the listed category, shown as a chip above the products. */
public final class SubcategoryItem extends Category {
    public SubcategoryItem(String name, String path) {
        super(name, path, EmptyItems.INSTANCE);
    }
}
