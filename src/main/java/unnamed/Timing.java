/*
 * Mutable timing settings; until set, the numbers are zero and interpolator is null.
 */
package unnamed;

import android.animation.TimeInterpolator;

/** When and how one property animates: delay, duration, interpolator and repeats. */
public final class Timing {
    public long startDelay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;
}
