package cl.renmezo.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The height from layout params or XML is ignored at measure time.
 */
public final class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context ctx) {
        this(ctx, null);
    }

    public SquareFrameLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    // Uses the width spec for both dimensions to keep the view square.
    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i);
    }
}
