/*
 * Stores one hover listener set through setHoverListener. A later call replaces it, and null
 * clears it. hijackFocus is passed to DropDownList unchanged.
 */
package unnamed;

import android.content.Context;

/** A popup list of menu items that tells a listener which item is hovered. */
public class MenuDropDownList extends DropDownList {
    public MenuHoverListener hoverListener;

    public MenuDropDownList(Context context, boolean hijackFocus) {
        super(context, hijackFocus);
    }

    public void setHoverListener(MenuHoverListener listener) {
        hoverListener = listener;
    }
}
