/*
 * Extends Material's MaterialShapeDrawable with a nested holder, so callers reach an editable copy
 * of the shape through drawableState.shapeAppearanceModel.toBuilder(). Both inner classes are
 * non-static, so each belongs to one drawable. toBuilder reads that drawable's
 * getShapeAppearanceModel() when it is called, not when the holder is built.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

/** Material's shape drawable, with its shape reachable as drawableState.shapeAppearanceModel. */
public final class MaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    public final DrawableState drawableState = new DrawableState();

    public MaterialShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** The drawable's current shape. */
    public final class DrawableState {
        /**
         * Created once per DrawableState, with the same outer drawable as its enclosing instance.
         */
        public final ShapeAppearance shapeAppearanceModel = new ShapeAppearance();
    }

    /** The current shape, which toBuilder copies into an editable ShapeAppearanceBuilder. */
    public final class ShapeAppearance {
        public final ShapeAppearanceBuilder toBuilder() {
            // Reads the outer drawable's model on every call, so shape changes made after
            // construction are seen.
            return new ShapeAppearanceBuilder(getShapeAppearanceModel());
        }
    }
}
