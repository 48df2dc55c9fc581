/*
 * Collects corner overrides and applies them to a builder copied from the base model; base itself
 * is never changed, so build can be called again.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/** A shape being edited: its four corner sizes (null keeps the corner as it was). */
public final class ShapeAppearanceBuilder {
    public final ShapeAppearanceModel base;
    public CornerSize topLeftCorner;
    public CornerSize topRightCorner;
    public CornerSize bottomRightCorner;
    public CornerSize bottomLeftCorner;

    public ShapeAppearanceBuilder(ShapeAppearanceModel base) {
        this.base = base;
    }

    public final ShapeAppearanceModel build() {
        // Starts from all of base's settings, so edges, treatments and unset corners carry over.
        ShapeAppearanceModel.Builder builder = base.toBuilder();
        // The order of the four calls does not matter, since each touches a different corner.
        if (topLeftCorner != null) {
            builder.setTopLeftCornerSize(topLeftCorner);
        }
        if (topRightCorner != null) {
            builder.setTopRightCornerSize(topRightCorner);
        }
        if (bottomRightCorner != null) {
            builder.setBottomRightCornerSize(bottomRightCorner);
        }
        if (bottomLeftCorner != null) {
            builder.setBottomLeftCornerSize(bottomLeftCorner);
        }
        return builder.build();
    }
}
