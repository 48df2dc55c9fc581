/*
 * Holds a view with its recorded layout position and offsets as plain int fields.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetTracker {
    public int offsetTop;

    public int offsetLeft;

    public int tempTopOffset;

    public int tempLeftOffset;

    public int layoutTop;

    public int layoutLeft;

    public final View view;

    public ViewOffsetTracker(View view) {
        this.view = view;
    }
}
