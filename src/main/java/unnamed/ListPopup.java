/*
 * Wraps a PopupWindow; show and dismiss forward to it, and the list shown inside is made
 * separately by createPopupWindow.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

/** A list shown in a popup window. */
public class ListPopup {
    public final PopupWindow window;

    public ListPopup(PopupWindow window) {
        this.window = window;
    }

    public ListPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(new PopupWindow(context, attrs, defStyleAttr, defStyleRes));
    }

    /** The list the popup shows. */
    public DropDownList createPopupWindow(Context context, boolean hijackFocus) {
        // Each call builds a new DropDownList and leaves window untouched.
        return new DropDownList(context, hijackFocus);
    }

    public void show() {
        window.update();
    }

    public void dismiss() {
        window.dismiss();
    }
}
