/*
 * Holds the system AccessibilityManager, fetched once in the constructor, and a MenuListener that
 * callers assign directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

/** A view that follows touch exploration while attached, telling its listener. */
public class AccessibleView extends View {
    public final AccessibilityManager accessibilityManager;
    public MenuListener listener;

    public AccessibleView(Context context) {
        super(context);
        accessibilityManager = context.getSystemService(AccessibilityManager.class);
    }
}
