/*
 * Two callbacks, both given the menu: hover receives a MenuEntry, and click receives the platform
 * MenuItem.
 */
package unnamed;

import android.view.MenuItem;

/** Told when a menu item is hovered or clicked. */
public interface MenuHoverListener {
    void onItemHover(MenuModel menu, MenuEntry entry);

    void onMenuItemClick(MenuModel menu, MenuItem item);
}
