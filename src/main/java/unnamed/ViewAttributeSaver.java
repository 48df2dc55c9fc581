/*
 * Forwards a view's resolved attributes to AndroidX ViewCompat so that inspection tools can show
 * them. The default style resource is always passed as 0, so only defStyleAttr is recorded as a
 * source.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/** Keeps a view's styled attributes for the layout inspector. */
public final class ViewAttributeSaver {
    public static void saveAttributeDataForStyleable(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr) {
        androidx.core.view.ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, values, defStyleAttr, 0);
    }
}
