/*
 * Keeps one WindowInsetsCompat and reads it by type mask on demand.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** Reads the insets of a type mask (519 = system bars and cutout, 8 = keyboard). */
public final class InsetsImpl {
    public final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public final InsetValues getInsets(int typeMask) {
        // Each call copies the four sides into a new InsetValues.
        return new InsetValues(insets.getInsets(typeMask));
    }
}
