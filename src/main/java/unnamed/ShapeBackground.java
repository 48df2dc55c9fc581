package unnamed;

import android.graphics.drawable.GradientDrawable;

/** A shaped background drawable (its outline is its shape). */
public class ShapeBackground extends GradientDrawable {
}
