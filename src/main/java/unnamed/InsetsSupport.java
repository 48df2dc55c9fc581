/*
 * The three setter names all end in setInsetsListener, which registers through ViewCompat;
 * getElevation also reads through ViewCompat.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** Hands a view's window insets to a listener (the screens pad their root from them). */
public class InsetsSupport extends ViewSupport {
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        // A view holds one such listener, so a later call replaces the earlier one.
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setListener(View view, OnApplyWindowInsetsListener listener) {
        setInsetsListener(view, listener);
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        setInsetsListener(view, listener);
    }

    public static float getElevation(View view) {
        return ViewCompat.getElevation(view);
    }
}
