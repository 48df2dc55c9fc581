package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports scroll actions and collection info for the RecyclerView to accessibility services.
 */
public final class RecyclerViewAccessibilityDelegate extends CompatAccessibilityDelegate {
    public final ItemAccessibilityDelegate itemDelegate;
    public final RecyclerView recyclerView;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.itemDelegate = new ItemAccessibilityDelegate(this);
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        // Only done when H() is false and the host is a RecyclerView that has a layout manager.
        if (host instanceof RecyclerView && !this.recyclerView.H()) {
            RecyclerView hostRecycler = (RecyclerView) host;
            if (hostRecycler.getLayoutManager() != null) {
                hostRecycler.getLayoutManager().onInitializeAccessibilityEvent(event);
            }

        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoWrapper wrapper) {
        AccessibilityNodeInfo nodeInfo = wrapper.nodeInfo;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        RecyclerView recycler = this.recyclerView;
        if (!recycler.H() && recycler.getLayoutManager() != null) {
            ListLayoutManager layoutManager = recycler.getLayoutManager();
            RecyclerView attached = layoutManager.recyclerView;
            ViewRecycler viewRecycler = attached.h;
            LayoutState state = attached.k0;
            // 8192 and 4096 are the platform's scroll-backward and scroll-forward actions.
            // Backward is offered when the list can move up or left, forward when it can move down
            // or right.
            if (attached.canScrollVertically(-1) || layoutManager.recyclerView.canScrollHorizontally(-1)) {
                wrapper.addAction(8192);
                nodeInfo.setScrollable(true);
            }

            if (layoutManager.recyclerView.canScrollVertically(1) || layoutManager.recyclerView.canScrollHorizontally(1)) {
                wrapper.addAction(4096);
                nodeInfo.setScrollable(true);
            }

            // Row and column counts come from the layout manager; the info is not hierarchical and
            // uses selection mode 0.
            nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(layoutManager.getRowCountForAccessibility(viewRecycler, state), layoutManager.getColumnCountForAccessibility(viewRecycler, state), false, 0));
        }

    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // If the superclass handles the action, nothing more happens here.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        } else if (!this.recyclerView.H() && this.recyclerView.getLayoutManager() != null) {
            ListLayoutManager layoutManager = this.recyclerView.getLayoutManager();
            RecyclerView attached = layoutManager.recyclerView;
            ViewRecycler viewRecycler = attached.h;
            int vScroll;
            int hScroll;
            switch (action) {
                case 4096:
                    if (attached.canScrollVertically(1)) {
                        // One page equals the height less the vertical padding: height 800 with 16
                        // top and 16 bottom scrolls 768.
                        vScroll = layoutManager.height - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
                    } else {
                        vScroll = 0;
                    }

                    if (layoutManager.recyclerView.canScrollHorizontally(1)) {
                        hScroll = layoutManager.width - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
                    } else {
                        hScroll = 0;
                    }
                    break;
                case 8192:
                    if (attached.canScrollVertically(-1)) {
                        vScroll = -(layoutManager.height - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom());
                    } else {
                        vScroll = 0;
                    }

                    if (layoutManager.recyclerView.canScrollHorizontally(-1)) {
                        hScroll = -(layoutManager.width - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight());
                    } else {
                        hScroll = 0;
                    }
                    break;
                default:
                    hScroll = 0;
                    vScroll = 0;
            }

            // When neither axis can move, the action goes unhandled and false is returned.
            if (vScroll == 0 && hScroll == 0) {
                return false;
            } else {
                layoutManager.recyclerView.X(hScroll, vScroll, true);
                return true;
            }
        } else {
            return false;
        }
    }
}
