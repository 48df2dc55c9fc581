package unnamed;

import android.view.WindowManager;

public abstract class CutoutModeHelper {

    /**
     * Both helpers overwrite any cutout mode already set; the field exists only from API 28.
     */
    public static void setLayoutAlwaysInCutout(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void setLayoutShortEdgesInCutout(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
