/*
 * Holds all items and a derived visibleItems list that only refreshItems fills. Changing an item's
 * visible flag leaves visibleItems stale until refreshItems runs again.
 */
package unnamed;

import java.util.ArrayList;

/** A menu's items: all of them, the visible ones (kept by refreshItems) and the one selected. */
public class MenuBuilder {
    public final ArrayList<MenuItemImpl> items = new ArrayList<>();
    public final ArrayList<MenuItemImpl> visibleItems = new ArrayList<>();
    public MenuItemImpl selectedItem;

    public void refreshItems() {
        // Clearing first keeps repeated calls from adding duplicates. The order of visibleItems
        // follows items.
        visibleItems.clear();
        for (MenuItemImpl item : items) {
            if (item.visible) {
                visibleItems.add(item);
            }
        }
    }
}
