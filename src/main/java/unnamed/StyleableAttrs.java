/*
 * Holds fixed attribute id arrays for reading styled attributes. It also builds a text view
 * attribute array that extends R.styleable.AppCompatTextView by one extra id.
 */
package unnamed;

import java.util.Arrays;

import cl.renmezo.app.R;

public abstract class StyleableAttrs {
    public static final int[] ATTRS_1 = {16843173, 16843551, 16844359, 2130903084, 2130903625};
    public static final int[] ATTRS_2 = {2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533};
    public static final int[] ATTRS_3 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903524, 2130903534, 2130903535, 2130903536, 2130904182};
    public static final int[] ATTRS_4 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_5 = {16843173, 16844052};
    /** The text view attributes the emoji helper reads, emojiCompatEnabled at index 14 (in id order). */
    public static final int[] TEXT_VIEW_ATTRS = textViewAttrs();

    static int[] textViewAttrs() {
        // Arrays.copyOf truncates a longer array or pads a shorter one with zeros, so the result
        // always has 15 slots. Index 14 is then overwritten with emojiCompatEnabled.
        int[] attrs = Arrays.copyOf(R.styleable.AppCompatTextView, 15);
        attrs[14] = R.attr.emojiCompatEnabled;
        return attrs;
    }
}
