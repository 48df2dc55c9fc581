/*
 * Holds the listener only through a WeakReference, so the tracker does not keep it alive; get()
 * may return null.
 */
package unnamed;

import java.lang.ref.WeakReference;

/** Marks a text as changed and tells its listener, held weakly. */
public class TextStateTracker {
    public boolean dirty;
    public final WeakReference<TextStateListener> listenerRef;

    public TextStateTracker(TextStateListener listener) {
        listenerRef = new WeakReference<>(listener);
    }
}
