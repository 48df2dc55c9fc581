package unnamed;

import android.animation.TimeInterpolator;

/** When and how one property animates: delay, duration, interpolator and repeats. */
public final class Timing {
    public long startDelay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Timing)) {
            return false;
        }
        Timing other = (Timing) o;
        return startDelay == other.startDelay && duration == other.duration && repeatCount == other.repeatCount
                && repeatMode == other.repeatMode && interpolator.getClass() == other.interpolator.getClass();
    }

    @Override
    public int hashCode() {
        return (((int) (startDelay ^ startDelay >>> 32) * 31 + (int) (duration ^ duration >>> 32)) * 31
                + interpolator.getClass().hashCode()) * 31 * 31 + repeatCount * 31 + repeatMode;
    }

    @Override
    public String toString() {
        return "\n" + getClass().getName() + '{' + Integer.toHexString(System.identityHashCode(this)) + " delay: " + startDelay
                + " duration: " + duration + " interpolator: " + interpolator.getClass() + " repeatCount: " + repeatCount
                + " repeatMode: " + repeatMode + "}\n";
    }
}
