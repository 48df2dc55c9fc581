/*
 * Reads the context's theme for AppCompatTheme attributes and logs an error naming the view's
 * class when windowActionBar has no value, taken as the sign of a theme that is not AppCompat. It
 * only logs: nothing is thrown and the view is left unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

import cl.renmezo.app.R;

/** Checks that a widget's theme is an AppCompat one, as the AppCompat widgets need. */
public final class DrawableTint {
    public static void apply(View view, Context context) {
        TypedArray a = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
        if (!a.hasValue(R.styleable.AppCompatTheme_windowActionBar)) {
            Log.e("DrawableTint", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
        }
        // The TypedArray has to be recycled once read so it goes back to the framework's pool.
        a.recycle();
    }
}
