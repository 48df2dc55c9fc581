/*
 * Base type whose subclasses paint onto a Canvas for a RecyclerView.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CanvasDecoration {
    public abstract void draw(Canvas c, RecyclerView parent);
}
