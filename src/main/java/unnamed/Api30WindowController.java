/*
 * Implements AppUtils' two light-bar hooks for API 30 and up by setting or clearing a single
 * appearance bit on the window's insets controller.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

/** Light system bars through the WindowInsetsController (API 30+). */
public class Api30WindowController extends AppUtils {
    public final Window window;

    public Api30WindowController(Window window) {
        this.window = window;
    }

    @Override
    public void setChecked(boolean enabled) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // The mask limits the change to this one bit, so passing false clears light status bars
        // without touching the navigation bar's appearance.
        window.getInsetsController().setSystemBarsAppearance(enabled ? flag : 0, flag);
    }

    @Override
    public void setSelectable(boolean enabled) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        window.getInsetsController().setSystemBarsAppearance(enabled ? flag : 0, flag);
    }
}
