/*
 * loadFromAttributes sets tickMark, which drawTickMarks then paints; until it is set, drawing does
 * nothing.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import cl.renmezo.app.R;

/** The tick marks of a seek bar: read from its attributes, drawn at each step. */
public final class SeekBarHelper {
    public final SeekBar view;
    public Drawable tickMark;

    public SeekBarHelper(SeekBar view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        tickMark = a.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
        // Recycled right after the one read, since a TypedArray must not be kept.
        a.recycle();
        if (tickMark != null) {
            // The callback lets the drawable's own invalidations redraw the bar; invalidate shows
            // the ticks now.
            tickMark.setCallback(view);
            view.invalidate();
        }
    }

    /** One tick mark at each step of the bar, between its paddings. */
    public void drawTickMarks(Canvas canvas) {
        int count = view.getMax();
        if (tickMark == null || count <= 1) {
            return;
        }
        // Each half is at least one pixel, so a drawable without an intrinsic size (-1) still gets
        // bounds.
        int halfWidth = Math.max(1, tickMark.getIntrinsicWidth() / 2);
        int halfHeight = Math.max(1, tickMark.getIntrinsicHeight() / 2);
        tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
        // The spacing is the track width over max. With a width of 220, paddings of 10 and a max
        // of 4, five ticks fall 50 apart, at 10, 60, 110, 160 and 210.
        float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) count;
        int saved = canvas.save();
        canvas.translate(view.getPaddingLeft(), view.getHeight() / 2f);
        for (int i = 0; i <= count; i++) {
            tickMark.draw(canvas);
            canvas.translate(spacing, 0);
        }
        canvas.restoreToCount(saved);
    }
}
