package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * One listener class serves several snackbar animation roles, selected by animationType.
 */
public final class SnackbarAnimationListener extends AnimatorListenerAdapter
{
    public final byte animationType;
    public final SnackbarRecord callback;

    public SnackbarAnimationListener(SnackbarRecord snackbarrecord, byte type)
    {
        super();
        animationType = type;
        callback = snackbarrecord;
    }

    /**
     * Types 0 and 2 report shown; every other value reports hidden.
     */
    public final void onAnimationEnd(Animator animator)
    {
        byte type = animationType;
        SnackbarRecord snackbarrecord = callback;
        switch(type)
        {
        default:
            snackbarrecord.onHidden();
            return;

        case 0:
            snackbarrecord.onShown();
            return;

        case 2:
            snackbarrecord.onShown();
            return;
        }
    }

    /**
     * Type 1 fades the content children in and type 2 fades them out; any other type falls back to
     * the adapter.
     */
    public void onAnimationStart(Animator animator)
    {
        byte type = animationType;
        SnackbarRecord snackbarrecord = callback;
        switch(type)
        {
        default:
            super.onAnimationStart(animator);
            return;

        case 1:
            SnackbarContentLayout showLayout = snackbarrecord.contentLayout;
            int totalDuration = snackbarrecord.duration;
            int showDuration = snackbarrecord.showDuration;
            // Alpha is reset first, so the fade always starts from fully transparent.
            showLayout.g.setAlpha(0.0F);
            long fadeInDuration = showDuration;
            TimeInterpolator showInterpolator = showLayout.i;
            // The delay makes the fade finish together with the whole animation. For example,
            // duration 250 and showDuration 180 give a 70 ms start delay.
            long fadeInDelay = totalDuration - showDuration;
            showLayout.g.animate().alpha(1.0F).setDuration(fadeInDuration).setInterpolator(showInterpolator).setStartDelay(fadeInDelay).start();
            // 0 is View.VISIBLE; the second child is only animated while it is shown.
            if(showLayout.h.getVisibility() == 0)
            {
                showLayout.h.setAlpha(0.0F);
                showLayout.h.animate().alpha(1.0F).setDuration(fadeInDuration).setInterpolator(showInterpolator).setStartDelay(fadeInDelay).start();
                return;
            }
            break;

        case 2:
            SnackbarContentLayout hideLayout = snackbarrecord.contentLayout;
            int hideDuration = snackbarrecord.hideDuration;
            // Reset to opaque so the fade-out starts from full alpha whatever the prior state.
            hideLayout.g.setAlpha(1.0F);
            long fadeOutDuration = hideDuration;
            TimeInterpolator hideInterpolator = hideLayout.i;
            hideLayout.g.animate().alpha(0.0F).setDuration(fadeOutDuration).setInterpolator(hideInterpolator).setStartDelay(0L).start();
            if(hideLayout.h.getVisibility() == 0)
            {
                hideLayout.h.setAlpha(1.0F);
                hideLayout.h.animate().alpha(0.0F).setDuration(fadeOutDuration).setInterpolator(hideInterpolator).setStartDelay(0L).start();
                return;
            }
            break;
        }
    }

    /**
     * The int argument is ignored; this behaves exactly like the two-argument constructor.
     */
    public SnackbarAnimationListener(SnackbarRecord snackbarrecord, int ignored, byte type)
    {
        super();
        animationType = type;
        callback = snackbarrecord;
    }

}
