/*
 * Animator listener adapter that holds a ViewOffsetBase and overrides none of the adapter's
 * callbacks.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsListener extends AnimatorListenerAdapter
{
    private final ViewOffsetBase mViewBounds;

    public ViewBoundsListener(ViewOffsetBase viewOffset)
    {
        mViewBounds = viewOffset;
    }
}
