package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import java.util.List;
import java.util.WeakHashMap;

public final class SnackbarHandler implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        int anchorOffset = 0;
        // what 0 adds and shows the bar. what 1 hides it, with arg1 as the dismiss event. Any
        // other code is left unhandled by returning false.
        if (what != 0) {
            if (what != 1) {
                return false;
            }
            SnackbarRecord baseCallback = (SnackbarRecord) message.obj;
            int event = message.arg1;
            BottomBarView barView = baseCallback.view;
            AccessibilityManager accessibilityManager = baseCallback.accessibilityManager;
            if (accessibilityManager != null) {
                // Flag 1 asks for spoken-feedback services. A null list is handled like a
                // non-empty one: the bar is dismissed at once.
                List<AccessibilityServiceInfo> enabledAccessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(1);
                // Skip the hide animation while a spoken-feedback service may be active.
                if (enabledAccessibilityServiceList == null || !enabledAccessibilityServiceList.isEmpty()) {
                    baseCallback.dismiss();
                    return true;
                }
            }
            // Visibility 0 means visible. A bar that is not visible is dismissed immediately,
            // without any animation.
            if (barView.getVisibility() == 0) {
                // Animation mode 1 fades alpha from 1 to 0. Every other mode slides the bar out
                // instead.
                if (barView.getAnimationMode() == 1) {
                    ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
                    fadeOutAnimator.setInterpolator(baseCallback.showInterpolator);
                    fadeOutAnimator.addUpdateListener(new FadeUpdateListener(baseCallback, (byte) 0));
                    fadeOutAnimator.setDuration(baseCallback.duration);
                    fadeOutAnimator.addListener(new SnackbarAnimationListener(baseCallback, event, (byte) 0));
                    fadeOutAnimator.start();
                    return true;
                }
                ValueAnimator wrappedAnimator = new ValueAnimator();
                View animatedView = baseCallback.view;
                int height = animatedView.getHeight();
                ViewGroup.LayoutParams layoutParams = animatedView.getLayoutParams();
                // Slide out by the bar's height plus its bottom margin.
                wrappedAnimator.setIntValues(0,
                        layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? height + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin : height);
                wrappedAnimator.setInterpolator(baseCallback.hideInterpolator);
                wrappedAnimator.setDuration(baseCallback.hideDuration);
                wrappedAnimator.addListener(new SnackbarAnimationListener(baseCallback, event, (byte) 2));
                wrappedAnimator.addUpdateListener(new FadeUpdateListener(baseCallback, (byte) 3));
                wrappedAnimator.start();
                return true;
            }
            baseCallback.dismiss();
            return true;
        } else {
            SnackbarRecord baseCallback2 = (SnackbarRecord) message.obj;
            BottomBarView barView2 = baseCallback2.view;
            ViewGroup viewGroup = baseCallback2.parent;
            if (barView2.getParent() == null) {
                barView2.getLayoutParams();
                // The flag is raised only for the duration of addView.
                barView2.adjustingLayout = true;
                viewGroup.addView(barView2);
                barView2.adjustingLayout = false;
                BarAnchor anchor = baseCallback2.anchor;
                View missingAnchor = null;
                if ((anchor == null ? null : (View) anchor.anchorRef.get()) != null) {
                    // Distance between the anchor view's top and the parent's bottom edge.
                    int[] anchorLocation = new int[2];
                    BarAnchor currentAnchor = baseCallback2.anchor;
                    (currentAnchor != null ? (View) currentAnchor.anchorRef.get() : missingAnchor).getLocationOnScreen(anchorLocation);
                    int anchorTop = anchorLocation[1];
                    int[] parentLocation = new int[2];
                    viewGroup.getLocationOnScreen(parentLocation);
                    int parentTop = parentLocation[1];
                    // Example: parent height 1000, parent top 200, anchor top 1100 gives 1000 +
                    // 200 - 1100 = 100 pixels of extra bottom offset.
                    anchorOffset = viewGroup.getHeight() + parentTop - anchorTop;
                }
                baseCallback2.extraBottomOffset = anchorOffset;
                baseCallback2.updateMargins();
                // 4 is INVISIBLE: the bar takes part in layout but is not shown until it animates
                // in.
                barView2.setVisibility(4);
            }
            WeakHashMap viewMap = ViewSupport.viewMap;
            // Until the bar has been laid out, only pendingLayout is set and animateIn is not
            // called here.
            if (barView2.isLaidOut()) {
                baseCallback2.animateIn();
                return true;
            }
            baseCallback2.pendingLayout = true;
            return true;
        }
    }
}
