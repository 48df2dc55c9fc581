/*
 * Switches a window's status bar and navigation bar between light and dark styles by editing
 * window flags and the decor view's system UI visibility bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class EdgeToEdgeController extends AppUtils {
   public final Window window;

   public EdgeToEdgeController(Window window) {
      super();
      this.window = window;
   }

   // 16 is the light navigation bar flag of the system UI visibility
   @Override
   public final void setSelectable(boolean enabled) {
      Window window = this.window;
      // Enabling also clears one window flag and adds Integer.MIN_VALUE, which disabling does not
      // undo; disabling only clears bit 16.
      if (enabled) {
         window.clearFlags(134217728);
         window.addFlags(Integer.MIN_VALUE);
         View decorView = window.getDecorView();
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
      } else {
         View decorView = window.getDecorView();
         // -17 is every bit but 16, so for example 8208 (8192 | 16) becomes 8192 and the status
         // bar bit survives.
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -17);
      }
   }

   // 8192 is the light status bar flag of the system UI visibility
   @Override
   public final void setChecked(boolean enabled) {
      Window window = this.window;
      if (enabled) {
         window.clearFlags(67108864);
         window.addFlags(Integer.MIN_VALUE);
         View decorView = window.getDecorView();
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
      } else {
         View decorView = window.getDecorView();
         // -8193 is every bit but 8192, so 8208 becomes 16.
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -8193);
      }
   }
}
