/*
 * Pairs the received WindowInsetsCompat with an InsetsImpl built from those same insets at
 * construction; both fields are final.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** The insets handed to an InsetsListener. */
public final class WindowInsetsWrapper {
    public final WindowInsetsCompat insets;
    public final InsetsImpl impl;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }
}
