/*
 * A base class keeping the view its subclasses offset, fixed at construction.
 */
package unnamed;

import android.view.View;

/** Holds the view whose offsets a helper moves. */
public class ViewOffsetBase {
    public final View view;

    public ViewOffsetBase(View view) {
        this.view = view;
    }
}
