/*
 * A subclass that adds nothing: both constructor arguments go straight to ChipView.
 */
package unnamed;

import android.content.Context;

/** A ChipView under the name its screen uses. */
public final class RecentChipView extends ChipView {
    public RecentChipView(Context context, int style) {
        super(context, style);
    }
}
