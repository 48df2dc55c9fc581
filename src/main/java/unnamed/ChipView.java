/*
 * Creates a Material chip for the given context and records its style number; the style is stored
 * in the field and not passed to the Chip constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.chip.Chip;

/** A chip of a chip row (home categories, sub-categories, recent lookups). */
public class ChipView extends Chip {
    public final int style;

    public ChipView(Context context, int style) {
        super(context);
        this.style = style;
    }
}
