/*
 * Static pass-throughs that set a PopupWindow's epicenter bounds and whether it stays clipped to
 * the screen.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowCompat {

    public static void setEpicenterBounds(PopupWindow popupWindow, Rect bounds) {
        popupWindow.setEpicenterBounds(bounds);
    }

    public static void setClippedToScreen(PopupWindow popupWindow, boolean inScreen) {
        popupWindow.setIsClippedToScreen(inScreen);
    }
}
