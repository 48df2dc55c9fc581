/*
 * Attach-state listener shared by three kinds of target, chosen by the type byte: 0 for a
 * CascadingMenu, 1 for an AccessibleView and any other value for a StandardMenu. For type 1, it
 * adds a touch-exploration listener wrapping the view's MenuListener on attach and removes one on
 * detach. For the two menu types, only detachment does work: the menu's global layout listener is
 * removed, and this listener then unregisters itself from the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Decides how target is cast in both callbacks, so a type that does not match the target's
     * class throws ClassCastException.
     */
    public final byte type;
    public final Object target;

    public ViewAttachListener(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Only type 1 does any work on attach.
        switch (type) {
            case 0:
                break;
            case 1:
                AccessibilityManager accessibilityManager = ((AccessibleView) target).accessibilityManager;
                AccessibleView obj = (AccessibleView) target;
                // Registration needs a MenuListener, an AccessibilityManager and a target that is
                // still attached to a window.
                if (obj.listener != null && accessibilityManager != null) {
                    WeakHashMap weakHashMap = ViewRegistry.views;
                    if (obj.isAttachedToWindow()) {
                        MenuListener listener = obj.listener;
                        final TouchStateListener touchStateListener = new TouchStateListener(listener);
                        accessibilityManager.addTouchExplorationStateChangeListener(touchStateListener);
                    }
                }
                break;
            default:
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(final View view) {
        switch (this.type) {
            case 0:
                {
                    CascadingMenu menu = (CascadingMenu) target;
                    ViewTreeObserver observer = menu.treeObserver;
                    if (observer != null) {
                        // A ViewTreeObserver that is no longer alive throws when used, so the
                        // view's current observer replaces it before the layout listener is
                        // removed.
                        if (!observer.isAlive()) {
                            menu.treeObserver = view.getViewTreeObserver();
                        }
                        menu.treeObserver.removeGlobalOnLayoutListener(menu.layoutListener);
                    }
                    // Removing itself makes detach cleanup run once for the menu types, while type
                    // 1 stays registered and reacts to later attaches.
                    view.removeOnAttachStateChangeListener(this);
                    return;
                }
            case 1:
                AccessibleView obj2 = (AccessibleView) target;
                MenuListener listener = obj2.listener;
                if (listener == null) {
                    return;
                }
                AccessibilityManager accessibilityManager = obj2.accessibilityManager;
                if (accessibilityManager != null) {
                    // A fresh wrapper around the same MenuListener is built for removal, matching
                    // the one built on attach.
                    final TouchStateListener touchStateListener = new TouchStateListener(listener);
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchStateListener);
                    return;
                }
                return;
            default:
                {
                    StandardMenu menu = (StandardMenu) target;
                    ViewTreeObserver observer = menu.treeObserver;
                    if (observer != null) {
                        if (!observer.isAlive()) {
                            menu.treeObserver = view.getViewTreeObserver();
                        }
                        menu.treeObserver.removeGlobalOnLayoutListener(menu.layoutListener);
                    }
                    view.removeOnAttachStateChangeListener(this);
                    return;
                }
        }
    }

    private final void handleAttach(View view) {
    }

    private final void handleDetach(View view) {
    }
}
