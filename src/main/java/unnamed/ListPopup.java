package unnamed;

import android.widget.PopupWindow;

/** A list shown in a popup window. */
public class ListPopup {
    public final PopupWindow window;

    public ListPopup(PopupWindow window) {
        this.window = window;
    }

    public void show() {
        window.update();
    }

    public void dismiss() {
        window.dismiss();
    }
}
