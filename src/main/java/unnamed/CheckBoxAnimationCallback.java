package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxAnimationCallback extends Animatable2.AnimationCallback {
    public final CheckBoxTransition owner;

    public CheckBoxAnimationCallback(CheckBoxTransition owner) {
        super();
        this.owner = owner;
    }

    /**
     * Both callbacks leave the drawable alone when u is null. At the end it gets the whole list.
     * At the start it gets one color chosen by checkBox.y, falling back to the default color.
     */
    @Override
    public final void onAnimationEnd(final Drawable drawable) {
        ColorStateList tint = owner.checkBox.u;
        if (tint != null) {
            drawable.setTintList(tint);
        }
    }

    @Override
    public final void onAnimationStart(final Drawable drawable) {
        MaterialCheckBox checkBox = owner.checkBox;
        ColorStateList tint = checkBox.u;
        if (tint != null) {
            drawable.setTint(tint.getColorForState(checkBox.y, tint.getDefaultColor()));
        }
    }
}
