/*
 * Adds no behaviour to ChipView and passes the style straight through.
 */
package unnamed;

import android.content.Context;

/** A ChipView under the name its screen uses. */
public final class CategoryChip extends ChipView {
    public CategoryChip(Context context, int style) {
        super(context, style);
    }
}
