/*
 * Three interpolator instances made once when the class loads and shared by every animation that
 * uses them.
 */
package unnamed;

import android.animation.TimeInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/** The Material curves that stand in for the platform's accelerate and decelerate interpolators. */
public final class Interpolators {
    /**
     * The fields are typed as the platform TimeInterpolator, so they can go straight to
     * Animator.setInterpolator.
     */
    public static final TimeInterpolator ACCELERATE_DECELERATE = new FastOutSlowInInterpolator();
    public static final TimeInterpolator ACCELERATE = new FastOutLinearInInterpolator();
    public static final TimeInterpolator DECELERATE = new LinearOutSlowInInterpolator();
}
