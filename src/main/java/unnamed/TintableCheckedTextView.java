/*
 * A CheckedTextView with only the two-argument constructor, so it can be inflated from XML but
 * takes no default style attribute.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/** A checked text view whose check mark CompoundButtonHelper tints. */
public class TintableCheckedTextView extends CheckedTextView {
    public TintableCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
