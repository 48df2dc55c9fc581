/*
 * Lists the visible items of the owner's menu while leaving out the selected item. syncSelection
 * caches that item's position in selectedIndex, and getCount and getItem shift around it.
 * notifyDataSetChanged resyncs first, so counts and positions match the menu.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter {
    public final MenuPanel owner;
    /**
     * -1 means no item is hidden and positions map one to one.
     */
    public int selectedIndex = -1;

    public ItemListAdapter(MenuPanel menuPanel) {
        this.owner = menuPanel;
        syncSelection();
    }

    // Finds the position of the selected item among the visible items, or -1.
    public final void syncSelection() {
        MenuBuilder menu = this.owner.menu;
        MenuItemImpl expandedItem = menu.selectedItem;
        if (expandedItem != null) {
            menu.refreshItems();
            ArrayList items = menu.visibleItems;
            int size = items.size();
            for (int index = 0; index < size; index++) {
                if (((MenuItemImpl) items.get(index)) == expandedItem) {
                    this.selectedIndex = index;
                    return;
                }
            }
        }
        this.selectedIndex = -1;
    }

    @Override
    public final MenuItemImpl getItem(int position) {
        MenuBuilder menu = this.owner.menu;
        menu.refreshItems();
        ArrayList visibleItems = menu.visibleItems;
        // Positions at or past the hidden one move up by one: with selectedIndex 2, position 1
        // maps to item 1 and position 2 to item 3.
        return (MenuItemImpl) visibleItems.get((this.selectedIndex < 0 || position < this.selectedIndex) ? position : position + 1);
    }

    @Override
    public final int getCount() {
        MenuBuilder menu = this.owner.menu;
        menu.refreshItems();
        int size = menu.visibleItems.size();
        // One less than the visible count when an item is hidden.
        return this.selectedIndex < 0 ? size : size - 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A new row is inflated only when no recycled view is passed in; recycled views are
            // rebound.
            view = this.owner.inflater.inflate(2131492880, parent, false);
        }
        ((MenuItemView) view).bind(getItem(position));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Resync must come first, or the adapter would report counts for the old selection.
        syncSelection();
        super.notifyDataSetChanged();
    }
}
