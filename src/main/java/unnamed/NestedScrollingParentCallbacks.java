/*
 * Callbacks a scrolling parent receives while a nested child scrolls. Each call carries an input
 * type, and onStartNestedScroll returns whether the parent takes part.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface NestedScrollingParentCallbacks
{
    public abstract void onNestedScroll(ViewGroup target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    public abstract void onNestedScrollAccepted(View child, View target, int axes, int type);

    /**
     * consumed is an out-array in which the parent reports the dx and dy it used before the child
     * scrolls.
     */
    public abstract void onNestedPreScroll(ViewGroup target, int dx, int dy, int consumed[], int type);

    public abstract boolean onStartNestedScroll(View child, View target, int axes, int type);

    public abstract void onStopNestedScroll(View target, int type);
}
