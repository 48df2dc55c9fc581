package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

/**
 * Reports a NestedScrollView to accessibility services as a plain ScrollView and offers page-sized
 * scrolling.
 */
public final class NestedScrollViewAccessibilityDelegate extends CompatAccessibilityDelegate {
    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);
        NestedScrollView nestedScrollView = (NestedScrollView) host;
        event.setClassName(ScrollView.class.getName());
        boolean scrollable = false;
        // The view counts as scrollable only when content is taller than the viewport, i.e. scroll
        // range above 0.
        if (nestedScrollView.getScrollRange() > 0) {
            scrollable = true;
        }
        event.setScrollable(scrollable);
        event.setScrollX(nestedScrollView.getScrollX());
        event.setScrollY(nestedScrollView.getScrollY());
        event.setMaxScrollX(nestedScrollView.getScrollX());
        event.setMaxScrollY(nestedScrollView.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper info) {
        AccessibilityNodeInfo accessibilityNodeInfo = info.node;
        this.delegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);
        NestedScrollView nestedScrollView = (NestedScrollView) host;
        accessibilityNodeInfo.setClassName(ScrollView.class.getName());
        // A disabled view, or one with nothing to scroll, gets no scroll actions at all.
        if (nestedScrollView.isEnabled()) {
            int scrollRange = nestedScrollView.getScrollRange();
            if (scrollRange > 0) {
                accessibilityNodeInfo.setScrollable(true);
                // At the top only forward/down is offered and at the bottom only backward/up; in
                // between, all four are offered.
                if (nestedScrollView.getScrollY() > 0) {
                    info.addAction(AccessibilityAction.SCROLL_BACKWARD);
                    info.addAction(AccessibilityAction.SCROLL_UP);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    info.addAction(AccessibilityAction.SCROLL_FORWARD);
                    info.addAction(AccessibilityAction.SCROLL_DOWN);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        int height;
        // An action the base delegate already handled is not scrolled as well.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) host;
        if (!nestedScrollView.isEnabled()) {
            return false;
        }
        Rect rect = new Rect();
        // When the view is transformed or not on screen, the full height is used; otherwise only
        // the visible part, so a page never skips unseen content.
        if (!nestedScrollView.getMatrix().isIdentity() || !nestedScrollView.getGlobalVisibleRect(rect)) {
            height = nestedScrollView.getHeight();
        } else {
            height = rect.height();
        }
        // 4096 = scroll forward, 8192 = scroll backward
        if (action != 4096) {
            if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                // Example: height 1000, padding 20 and 30 gives 950; from scrollY 400 the target
                // is max(400 - 950, 0) = 0.
                int viewportHeight = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                int max = Math.max(nestedScrollView.getScrollY() - viewportHeight, 0);
                // Already at the top, so nothing is scrolled and the action is reported as not
                // handled.
                if (max == nestedScrollView.getScrollY()) {
                    return false;
                }
                // The arguments are offsets from the current position: x goes back to 0 and y
                // lands on the target.
                nestedScrollView.v(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY(), true);
                return true;
            } else if (action != android.R.id.accessibilityActionScrollDown) {
                return false;
            }
        }
        // Reached by 4096 and by accessibilityActionScrollDown. Example: scrollY 400, viewport
        // 950, range 2000 gives min(1350, 2000) = 1350.
        int viewportHeight = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
        int min = Math.min(nestedScrollView.getScrollY() + viewportHeight, nestedScrollView.getScrollRange());
        // Already at the bottom, so the action is reported as not handled.
        if (min == nestedScrollView.getScrollY()) {
            return false;
        }
        nestedScrollView.v(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
        return true;
    }
}
