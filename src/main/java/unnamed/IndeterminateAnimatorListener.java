/*
 * Drives the repeating cycle of an indeterminate ProgressDrawable. Each repeat commits the ring's
 * current trims and rotation and advances its colour. It then either counts one more rotation or,
 * when a restart was requested, restarts the animator.
 */
package unnamed;

import android.animation.Animator;

public final class IndeterminateAnimatorListener implements Animator.AnimatorListener
{
    public final ProgressDrawable drawable;
    public final Ring ring;

    public IndeterminateAnimatorListener(ProgressDrawable progressdrawable, Ring ring)
    {
        drawable = progressdrawable;
        this.ring = ring;
    }

    public final void onAnimationCancel(Animator animator)
    {
    }

    public final void onAnimationEnd(Animator animator)
    {
    }

    public final void onAnimationRepeat(Animator animator)
    {
        ProgressDrawable progressdrawable = drawable;
        Ring currentRing = ring;
        progressdrawable.updateRing(1.0F, currentRing, true);
        // Snapshots the end-of-cycle trims and rotation into the stored fields before the colour
        // changes.
        currentRing.storedStartTrim = currentRing.startTrim;
        currentRing.storedEndTrim = currentRing.endTrim;
        currentRing.storedRotation = currentRing.rotation;
        // Wraps around the palette: with 4 colours, index 3 becomes (3 + 1) % 4 = 0.
        currentRing.setColorIndex((1 + currentRing.colorIndex) % currentRing.colors.length);
        if(progressdrawable.restartRequested)
        {
            progressdrawable.restartRequested = false;
            // Cancel then start resets the animator to its beginning with a 1332 ms duration,
            // clearing the request flag first so it fires once.
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            Ring restartedRing = ring;
            if(restartedRing.showArrow)
            {
                restartedRing.showArrow = false;
                return;
            }
        } else
        {
            // Counts completed cycles; onAnimationStart resets the count to 0.
            progressdrawable.rotationCount = 1.0F + progressdrawable.rotationCount;
        }
    }

    public final void onAnimationStart(Animator animator)
    {
        drawable.rotationCount = 0.0F;
    }
}
