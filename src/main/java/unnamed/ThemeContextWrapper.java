/*
 * An AppCompat ContextThemeWrapper over base, starting from themeResId, with nothing added.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context with a theme overlay applied. */
public final class ThemeContextWrapper extends ContextThemeWrapper {
    public ThemeContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
