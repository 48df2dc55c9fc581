/*
 * Supplies a view's outline from the host's shape background, so shadows and clipping follow that
 * shape.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CardOutlineProvider extends ViewOutlineProvider {
    public final ShapedView host;

    public CardOutlineProvider(ShapedView host) {
        super();
        this.host = host;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeBackground shape = this.host.shapeBackground;
        if (shape != null) {
            shape.getOutline(outline);
        } else {
            // Without a shape the outline is made fully transparent, so it casts no shadow.
            outline.setAlpha(0.0F);
        }

    }
}
