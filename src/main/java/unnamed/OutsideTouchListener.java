/*
 * A touch listener on a dialog's window view that cancels the dialog when a tap lands in the inset
 * margin.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * The dialog's window is larger than its drawn background by insets; a tap in that margin counts
 * as a tap outside, which cancels a cancelable dialog.
 */
public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final Rect insets;

    public OutsideTouchListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        this.insets = insets;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Rebuilt on every touch from the view's current size, so resizes are handled. For
        // example, width 400 with left and right insets of 16 accepts x from 16 up to, but not
        // including, 384.
        Rect inside = new Rect(insets.left, insets.top, view.getWidth() - insets.right, view.getHeight() - insets.bottom);
        // Only the finger lift is judged, so other actions are ignored. Returning false lets every
        // other event go on to normal handling.
        if (event.getAction() == MotionEvent.ACTION_UP && !inside.contains((int) event.getX(), (int) event.getY())) {
            // performClick runs before cancel, so the view's click handling and accessibility
            // still see a click.
            view.performClick();
            dialog.cancel();
            return true;
        }
        return false;
    }
}
