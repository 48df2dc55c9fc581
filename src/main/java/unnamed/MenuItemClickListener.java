/*
 * Calls action.get() on every click, discarding the result and ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

/** A row or button that runs its action. */
public class MenuItemClickListener implements View.OnClickListener {
    public final ValueProvider action;
    public final byte kind;

    public MenuItemClickListener(ValueProvider action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // action must be non-null, or each click throws NullPointerException.
        action.get();
    }
}
