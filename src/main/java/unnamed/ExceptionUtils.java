/*
 * Adds to CoroutineUtils static helpers for Material components: a theme check, attribute reading
 * under Material's theme enforcement, a theme overlay wrapper, and the cart parse, which only
 * forwards to CartHelper.parse.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import org.json.JSONObject;

/** CoroutineUtils under another name, the theme checks of the Material dialog, the cart parser. */
public final class ExceptionUtils extends CoroutineUtils {
    /** Fails when the context's theme is not a Material one. */
    public static void applyDefaultStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // checkMaterialTheme throws when the context's theme lacks the Material attributes; attrs
        // and the style arguments are not consulted.
        ThemeEnforcement.checkMaterialTheme(context);
    }

    public static TypedArray obtainStyledAttributesWithDefaults(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes, int[] textAppearances) {
        // ThemeEnforcement checks the theme before reading the attributes, so a non-Material theme
        // fails here too.
        TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, defStyleRes, textAppearances);
        array.recycle();
        return array;
    }

    public static Context createThemeWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // MaterialThemeOverlay.wrap gives back a context carrying the overlay named by attrs or
        // the default style; with no overlay, the given context may come back unchanged.
        return MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes);
    }

    /** The session's cart (cart.php): its lines, totals and whether checkout may start. */
    public static CartHelper parseSummary(JSONObject json) {
        // Parsing is entirely CartHelper.parse; the JSON object is passed as is.
        return CartHelper.parse(json);
    }
}
