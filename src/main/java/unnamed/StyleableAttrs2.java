package unnamed;

import java.util.Arrays;

import cl.renmezo.app.R;

/** The text view attributes the emoji helper reads, emojiCompatEnabled at index 14 (in id order). */
public final class StyleableAttrs2 {
    public static final int[] TEXT_VIEW_ATTRS = textViewAttrs();
    /** A compound button's: button, buttonCompat, buttonTint, buttonTintMode. */
    public static final int[] COMPOUND_BUTTON_ATTRS = androidx.appcompat.R.styleable.CompoundButton;

    static int[] textViewAttrs() {
        int[] attrs = Arrays.copyOf(R.styleable.AppCompatTextView, 15);
        attrs[14] = R.attr.emojiCompatEnabled;
        return attrs;
    }
}
