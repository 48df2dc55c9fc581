/*
 * Connects a TextView to emoji input handling. The constructor wraps the view in a ChildCounter,
 * and the filter, caps and enabled calls forward to the emojiHelper that the ChildCounter holds,
 * cast to EmojiInputHelper.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewHelper {

    public final TextView view;
    public final ChildCounter helper;

    public TextViewHelper(TextView textView) {
        this.view = textView;
        this.helper = new ChildCounter(textView);
    }

    public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        return ((EmojiInputHelper) this.helper.emojiHelper).filterInputs(inputFilterArr);
    }

    /**
     * Reads the boolean at index 14 of the text view attributes and treats a missing value as
     * true. The array is recycled in finally before the value is applied, so it is returned even
     * if reading fails.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        TextView textView = this.view;
        Context context = textView.getContext();
        int[] attrs = StyleableAttrs.TEXT_VIEW_ATTRS;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, attrs, i, 0);
        boolean enabled;
        try {
            // Both the missing-attribute case and the getBoolean default give true, so helpers
            // stay enabled unless the XML turns them off.
            enabled = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : true;
        } finally {
            obtainStyledAttributes.recycle();
        }
        setEnabled(enabled);
    }

    public final void setAllCaps(boolean z) {
        ((EmojiInputHelper) this.helper.emojiHelper).setAllCaps(z);
    }

    public final void setEnabled(boolean z) {
        ((EmojiInputHelper) this.helper.emojiHelper).setEnabled(z);
    }
}
