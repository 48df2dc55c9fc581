/*
 * Static pass-throughs to Android framework methods, each forwarding its arguments unchanged to
 * one platform call and returning its result. They cover accessibility node queries, velocity and
 * fling limits, text line height and back-gesture event fields. None of them checks the platform
 * version, so each works only on a device whose framework provides the wrapped method.
 */
package unnamed;

import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import android.window.BackEvent;

public abstract class ApiWrappers {
    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * The axis id is forwarded as is, with no range check here.
     */
    public static float getAxisVelocity(VelocityTracker velocityTracker, int i) {
        return velocityTracker.getAxisVelocity(i);
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    /**
     * The three ints go in order as input device id, axis and source, matching the
     * ViewConfiguration overload; the minimum-velocity wrapper below does the same.
     */
    public static int getScaledMaximumFlingVelocity(ViewConfiguration viewConfiguration, int i, int i2, int i3) {
        return viewConfiguration.getScaledMaximumFlingVelocity(i, i2, i3);
    }

    public static int getScaledMinimumFlingVelocity(ViewConfiguration viewConfiguration, int i, int i2, int i3) {
        return viewConfiguration.getScaledMinimumFlingVelocity(i, i2, i3);
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static float getProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    /**
     * The int is a TypedValue complex unit and the float is the height in that unit, as
     * TextView.setLineHeight(int, float) expects.
     */
    public static void setLineHeight(TextView textView, int i, float f) {
        textView.setLineHeight(i, f);
    }

    /**
     * Returns the edge constant reported by the BackEvent, such as BackEvent.EDGE_LEFT or
     * EDGE_RIGHT.
     */
    public static int getSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public static float getTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public static float getTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
