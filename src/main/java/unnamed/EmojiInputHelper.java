/*
 * Wraps one EmojiTextViewHelper built for the given TextView; each method forwards to that helper,
 * so the view's emoji handling is driven from here.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/** A text view's emoji support (the library's EmojiTextViewHelper). */
public final class EmojiInputHelper {
    public final EmojiTextViewHelper helper;

    public EmojiInputHelper(TextView view) {
        helper = new EmojiTextViewHelper(view, false);
    }

    /**
     * Takes the view's current filters and gives back the array the helper builds from them, for
     * the caller to set back on the view.
     */
    public InputFilter[] filterInputs(InputFilter[] filters) {
        return helper.getFilters(filters);
    }

    public void setAllCaps(boolean allCaps) {
        helper.setAllCaps(allCaps);
    }

    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }
}
