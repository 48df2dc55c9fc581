/*
 * One int flag, nonzero only from API level 31 on.
 */
package unnamed;

import android.os.Build;

public abstract class WindowFlags {
   public static final int sdkFlag = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
