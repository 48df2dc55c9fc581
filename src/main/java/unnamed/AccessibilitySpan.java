package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A click runs actionId on the wrapped node. The bundle passes accessibilityId so the target span
 * can be identified.
 */
public final class AccessibilitySpan extends ClickableSpan {
    public final int accessibilityId;
    public final AccessibilityNodeInfoWrapper provider;
    public final int actionId;

    public AccessibilitySpan(int i, AccessibilityNodeInfoWrapper accessibilityNodeInfoWrapper, int i2) {
        this.accessibilityId = i;
        this.provider = accessibilityNodeInfoWrapper;
        this.actionId = i2;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.accessibilityId);
        this.provider.nodeInfo.performAction(this.actionId, bundle);
    }
}
