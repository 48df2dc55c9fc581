/*
 * ViewOffsetBase bound to a given view, adding nothing to the base.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetHelper extends ViewOffsetBase{
    public ViewOffsetHelper(final View view) {
        super(view);
    }
}
