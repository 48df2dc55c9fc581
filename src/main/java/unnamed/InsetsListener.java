/*
 * Implementers write only applyInsetPadding; the default onApplyWindowInsets wraps the compat
 * insets, calls it, and unwraps the returned wrapper.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** A screen's insets listener: pads its root from the system bars (and keyboard). */
public interface InsetsListener extends OnApplyWindowInsetsListener {
    WindowInsetsWrapper applyInsetPadding(View view, WindowInsetsWrapper insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Whatever insets the returned wrapper holds are what this listener hands back to the
        // system.
        return applyInsetPadding(view, new WindowInsetsWrapper(insets)).insets;
    }
}
