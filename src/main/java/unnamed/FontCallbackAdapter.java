/*
 * Adapts font and spacing callbacks to one of two targets chosen by id: with id 0 the target is a
 * LabeledView, and with any other id it is a TextStateTracker. For a tracker, a callback marks it
 * dirty and notifies its listener whenever the listener reference still yields one.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontCallbackAdapter extends AppUtils {

    public final byte id;
    public final Object target;

    public FontCallbackAdapter(Object obj, byte b) {
        this.id = b;
        this.target = obj;
    }

    @Override
    public final void setSpacing(int i) {
        // With id 0, spacing changes are ignored; only the tracker case reacts to them.
        switch (this.id) {
            case 0:
                break;
            default:

                TextStateTracker tracker = (TextStateTracker) this.target;
                tracker.dirty = true;
                TextStateListener listener = (TextStateListener) tracker.listenerRef.get();
                if (listener != null) {
                    listener.onStateChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void setTypefaceStyle(Typeface typeface, boolean z) {
        byte b = this.id;
        Object obj = this.target;
        switch (b) {
            case 0:
                LabeledView labeledView = (LabeledView) obj;
                LabelDrawable drawable = labeledView.labelDrawable;
                // Setting the text again, using the drawable's text when it shows text and the
                // view's own text otherwise, then calling requestLayout and invalidate, makes the
                // view measure and draw itself again with the new typeface.
                labeledView.setText(drawable.showsText ? drawable.text : labeledView.getText());
                labeledView.requestLayout();
                labeledView.invalidate();
                return;
            default:

                // The tracker is marked dirty only when z is false; a true z leaves it untouched.
                if (!z) {
                    TextStateTracker tracker = (TextStateTracker) obj;
                    tracker.dirty = true;
                    TextStateListener listener = (TextStateListener) tracker.listenerRef.get();
                    if (listener != null) {
                        listener.onStateChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    private final void onPageIndex(int i) {
    }
}
