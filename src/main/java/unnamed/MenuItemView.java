/*
 * A TextView that shows a MenuItemImpl's title. bind can be called again to show another item in
 * the same row.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/** The row that shows one menu item. */
public class MenuItemView extends TextView {
    public MenuItemView(Context context) {
        super(context);
    }

    public void bind(MenuItemImpl item) {
        setText(item.title);
    }
}
