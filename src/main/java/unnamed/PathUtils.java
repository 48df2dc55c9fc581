/*
 * Adds one theme helper to LifecycleScope's members: resolveAttribute looks attr up in the
 * context's theme and follows references.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** LifecycleScope's scope and HTTP helpers, and a theme attribute lookup. */
public final class PathUtils extends LifecycleScope {
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Returns null rather than an empty TypedValue when the theme has no value for attr.
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
