/*
 * Wraps a MenuListener as a touch-exploration listener whose equality follows the wrapped
 * listener's identity.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

/** Registers a listener for touch exploration; equal for one listener, so it can be removed again. */
public final class TouchStateListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final MenuListener listener;

    public TouchStateListener(MenuListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
    }

    @Override
    public boolean equals(Object o) {
        // Two wrappers of the same MenuListener instance are equal, so a fresh wrapper can remove
        // one registered earlier. hashCode uses the listener's hash to stay consistent with this.
        return o instanceof TouchStateListener && ((TouchStateListener) o).listener == listener;
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }
}
