/*
 * Holds one node of the category tree with its children; label is always the same string as name.
 */
package unnamed;

import java.util.List;

/** A category: its name (label is the same text), its path ("20_27") and its sub-categories. */
public class Category {
    public final String name;
    public final String label;
    public final String path;
    public final List<CategoryItem> children;

    public Category(String name, String path, List<CategoryItem> children) {
        this.name = name;
        this.label = name;
        this.path = path;
        this.children = children;
    }

    @Override
    public String toString() {
        // The text shows name, path and children but leaves out label, which always equals name.
        return "Category(name=" + name + ", path=" + path + ", children=" + children + ")";
    }
}
