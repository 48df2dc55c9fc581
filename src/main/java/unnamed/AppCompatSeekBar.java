/*
 * A SeekBar that also draws tick marks through a SeekBarHelper. The constructor tints the bar and
 * loads the helper's attributes. The overrides keep the helper's tick drawable in step with the
 * bar's drawable state and draw it after the bar itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public final class AppCompatSeekBar extends SeekBar
{
    public final SeekBarHelper helper;

    public AppCompatSeekBar(Context context, AttributeSet attributeset)
    {
        super(context, attributeset, 0x7f030377);
        DrawableTint.apply(this, getContext());
        helper = new SeekBarHelper(this);
        // Uses the same style attribute as the super constructor, so the bar and the helper read
        // the same defaults.
        helper.loadFromAttributes(attributeset, 0x7f030377);
    }

    public final void drawableStateChanged()
    {
        super.drawableStateChanged();
        SeekBarHelper seekbarhelper = helper;
        View view = seekbarhelper.view;
        Drawable drawable = seekbarhelper.tickMark;
        // Invalidates only when setState reports a real change, so an unchanged state triggers no
        // redraw.
        if(drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState()))
            view.invalidateDrawable(drawable);
    }

    public final void jumpDrawablesToCurrentState()
    {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = helper.tickMark;
        if(drawable != null)
            drawable.jumpToCurrentState();
    }

    public final synchronized void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Ticks are drawn after super, so they paint over the track and thumb.
        helper.drawTickMarks(canvas);
    }
}
