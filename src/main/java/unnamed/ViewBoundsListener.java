package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsListener extends AnimatorListenerAdapter
{
    /**
     * No callback is overridden, so every animator event uses the adapter's empty defaults.
     */
    private final ViewOffsetHelper2 mViewBounds;

    public ViewBoundsListener(ViewOffsetHelper2 viewoffsethelper2)
    {
        mViewBounds = viewoffsethelper2;
    }
}
