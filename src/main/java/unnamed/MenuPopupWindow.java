/*
 * A list popup for menus. Its dropdown is a MenuDropDownList that reports hovers back to this
 * window, which forwards hover and click events to an optional callback. On API level 28 and
 * below, a static initializer looks up PopupWindow's hidden setTouchModal method by reflection,
 * once per class load.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends ListPopup implements MenuHoverListener {
    public static final Method setTouchModalMethod;
    /**
     * May be null, in which case both forwarding methods silently drop the event.
     */
    public ChildCounter callback;

    @Override
    public final DropDownList createPopupWindow(Context context, boolean hijackFocus) {
        MenuDropDownList list = new MenuDropDownList(context, hijackFocus);
        list.setHoverListener(this);
        return list;
    }

    @Override
    public final void onItemHover(MenuModel menu, MenuEntry entry) {
        ChildCounter callback = this.callback;
        if (callback != null) {
            callback.onItemHover(menu, entry);
        }

    }

    @Override
    public final void onMenuItemClick(MenuModel menu, MenuItem item) {
        ChildCounter callback = this.callback;
        if (callback != null) {
            callback.onMenuItemClick(menu, item);
        }

    }

    public MenuPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    static {
        Method method;
        try {
            int sdk = Build.VERSION.SDK_INT;
            // The method is looked up only on SDK 28 and lower. On newer releases, or if the
            // lookup fails, the field stays null, so any caller has to check for null before
            // invoking it.
            if (sdk <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
            } else {
                method = null;
            }
        } catch (NoSuchMethodException e) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
            method = null;
        }

        setTouchModalMethod = method;
    }
}
