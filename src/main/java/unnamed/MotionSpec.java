/*
 * Describes a motion built from animator resources. fromResource inflates an animator and unwraps
 * an AnimatorSet into its children. fromAnimators records each ObjectAnimator's property values
 * and a Timing (delay, duration, normalised interpolator, repeat count and mode), both keyed by
 * property name. Equality and hashing look only at the timings.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

public final class MotionSpec
{
    /**
     * Timing per property name; the only map consulted by equals and hashCode.
     */
    public final ValueMap timings = new ValueMap(0);
    /**
     * PropertyValuesHolder arrays per property name, kept beside the timings but never compared.
     */
    public final ValueMap propertyValues = new ValueMap(0);

    public static MotionSpec fromResource(Context context, int resId)
    {
        try
        {
            Animator animator = AnimatorInflater.loadAnimator(context, resId);
            // Only the set's direct children are used; a nested set arrives in fromAnimators as a
            // non-ObjectAnimator child.
            if(animator instanceof AnimatorSet)
                return fromAnimators(((AnimatorSet)animator).getChildAnimations());
            // A single animator is wrapped in a one-element list so both shapes go through
            // fromAnimators.
            if(animator != null)
            {
                ArrayList arraylist = new ArrayList();
                arraylist.add(animator);
                return fromAnimators(arraylist);
            }
        }
        catch(Exception exception)
        {
            // Any exception from inflating or converting is logged with the resource id in
            // hexadecimal and falls through to null.
            String hex = Integer.toHexString(resId);
            Log.w("MotionSpec", (new StringBuilder("Can't load animation resource ID #0x")).append(hex).toString(), exception);
        }
        // Also reached when loadAnimator returns null.
        return null;
    }

    public static MotionSpec fromAnimators(ArrayList arraylist)
    {
        MotionSpec motionspec = new MotionSpec();
        int size = arraylist.size();
        for(int i = 0; i < size; i++)
        {
            Animator animator = (Animator)arraylist.get(i);
            // Every child must be an ObjectAnimator; the helper is handed the offending animator,
            // and if it returns, the whole spec is null.
            if(!(animator instanceof ObjectAnimator))
            {
                SwitchDispatcher.throwIllegalArgumentWithValue(animator, "Animator must be an ObjectAnimator: ");
                return null;
            }
            ObjectAnimator objectanimator = (ObjectAnimator)animator;
            String propertyName = objectanimator.getPropertyName();
            PropertyValuesHolder values[] = objectanimator.getValues();
            // Keyed by property name, so a later animator on the same property replaces an earlier
            // one.
            motionspec.propertyValues.put(propertyName, values);
            String timingName = objectanimator.getPropertyName();
            long startDelay = objectanimator.getStartDelay();
            long duration = objectanimator.getDuration();
            TimeInterpolator timeinterpolator = objectanimator.getInterpolator();
            TimeInterpolator interpolator;
            // Framework interpolators are swapped for shared Interpolators constants. A null
            // interpolator defaults to accelerate-decelerate, and any other class is kept as is.
            if((timeinterpolator instanceof AccelerateDecelerateInterpolator) || timeinterpolator == null)
                interpolator = Interpolators.ACCELERATE_DECELERATE;
            else
            if(timeinterpolator instanceof AccelerateInterpolator)
            {
                interpolator = Interpolators.ACCELERATE;
            } else
            {
                interpolator = timeinterpolator;
                if(timeinterpolator instanceof DecelerateInterpolator)
                    interpolator = Interpolators.DECELERATE;
            }
            Timing timing = new Timing();
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.startDelay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            timing.repeatCount = objectanimator.getRepeatCount();
            timing.repeatMode = objectanimator.getRepeatMode();
            // Uses the same property-name key as propertyValues.
            motionspec.timings.put(timingName, timing);
        }

        return motionspec;
    }

    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(!(obj instanceof MotionSpec))
        {
            return false;
        } else
        {
            MotionSpec motionspec = (MotionSpec)obj;
            // Two specs are equal when their timing maps are equal, whatever their propertyValues
            // hold.
            return timings.equals(motionspec.timings);
        }
    }

    public final int hashCode()
    {
        return timings.hashCode();
    }

    public final String toString()
    {
        String className = MotionSpec.class.getName();
        String identity = Integer.toHexString(System.identityHashCode(this));
        String timingsText = timings.toString();
        // Output starts and ends with a newline and includes the identity hash in hex, so two
        // equal specs still print differently.
        return (new StringBuilder("\n")).append(className).append("{").append(identity).append(" timings: ").append(timingsText).append("}\n").toString();
    }
}
