/*
 * Sets the root view's padding from the insets each time they are dispatched, and passes the
 * insets on unconsumed.
 */
package unnamed;

import android.view.View;

/**
 * Pads a screen's root from the system bars. Screens with text fields (kinds 0 account, 1 address
 * form, 3 affiliate, 6 catalog and 9 contact) also keep the bottom above the keyboard.
 */
public final class PaddingInsetsListener implements InsetsListener {
    public final byte kind;

    public PaddingInsetsListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsWrapper applyInsetPadding(View view, WindowInsetsWrapper insets) {
        // Left, top and right always come from the insets of type mask 519.
        InsetValues bars = insets.impl.getInsets(519);
        int bottom = bars.bottom;
        if (kind == 0 || kind == 1 || kind == 3 || kind == 6 || kind == 9) {
            // On the listed kinds, the bottom is the larger of the two bottoms: 48 and 700 give
            // 700, and 48 and 0 give 48.
            bottom = Math.max(bottom, insets.impl.getInsets(8).bottom);
        }
        view.setPadding(bars.left, bars.top, bars.right, bottom);
        // Returned unchanged, so child views still receive the same insets.
        return insets;
    }
}
