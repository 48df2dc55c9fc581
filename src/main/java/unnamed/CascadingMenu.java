/*
 * Holds, as plain mutable fields, the tree observer and the global layout listener that a shown
 * menu is tied to.
 */
package unnamed;

import android.view.ViewTreeObserver;

/** A menu that follows its anchor's layout while shown. */
public class CascadingMenu {
    public ViewTreeObserver treeObserver;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
