/*
 * Static helpers that let a window's layout draw into the display cutout, either always or only
 * along the short edges.
 */
package unnamed;

import android.view.WindowManager;

public abstract class CutoutModeHelper {

    public static void setLayoutAlwaysInCutout(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void setLayoutShortEdgesInCutout(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
