/*
 * Wraps a TypedArray taken from a context so that colour lists can be resolved with AppCompat.
 * obtainStyledAttributes creates a reader, the getters read from it, and recycle must come last,
 * because the array is returned to the system.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** A view's styled attributes (wrapped), with colour lists resolved through the theme. */
public final class StyledAttributeReader {
    public final Context context;
    public final TypedArray wrapped;

    public StyledAttributeReader(Context context, TypedArray wrapped) {
        this.context = context;
        this.wrapped = wrapped;
    }

    public static StyledAttributeReader obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new StyledAttributeReader(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public ColorStateList getColorStateList(int index) {
        int id = wrapped.getResourceId(index, 0);
        // A referenced resource is loaded through AppCompatResources. An inline colour, or a
        // lookup that gives null, falls back to the TypedArray's own list.
        ColorStateList list = id != 0 ? androidx.appcompat.content.res.AppCompatResources.getColorStateList(context, id) : null;
        return list != null ? list : wrapped.getColorStateList(index);
    }

    public void recycle() {
        wrapped.recycle();
    }
}
