/*
 * Delegates to Material's AbsoluteCornerSize, so the corner keeps the same pixel size whatever
 * bounds are passed to getCornerSize.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

/** A corner of a fixed size in pixels. */
public final class FixedCornerSize implements CornerSize {
    public final AbsoluteCornerSize size;

    public FixedCornerSize(float size) {
        this.size = new AbsoluteCornerSize(size);
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size.getCornerSize(bounds);
    }
}
