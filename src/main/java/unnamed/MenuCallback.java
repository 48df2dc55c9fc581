package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Receives item selections and mode changes from an appcompat MenuBuilder.
 */
public interface MenuCallback {

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
    void onMenuModeChanged(MenuBuilder menu);
}
