package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class UpdateDispatcher {
    public final RecyclerView recyclerView;

    public UpdateDispatcher(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void dispatchUpdate(PendingUpdate update) {
        byte kind = update.kind;
        RecyclerView rv = this.recyclerView;
        // Kinds 1, 2, 4 and 8 go to the matching callback on rv.s; every other kind is ignored.
        switch (kind) {
            case 1:
                rv.s.onItemsAdded(update.start, update.count);
                return;
            case 2:
                rv.s.onItemsRemoved(update.start, update.count);
                return;
            case 3:
            case 5:
            case 6:
            case 7:
            default:
                return;
            case 4:
                rv.s.onItemsUpdated(update.start, update.count);
                return;
            case 8:
                rv.s.onItemsMoved(update.start, update.count);
        }
    }

    public RecyclerItemHolder findViewHolderForPosition(int position) {
        RecyclerView rv = this.recyclerView;
        int end = rv.k.unfilteredChildCount();
        RecyclerItemHolder found = null;
        for (int i = 0; i < end; ++i) {
            View child = rv.k.unfilteredChildAt(i);
            RecyclerItemHolder holder = RecyclerView.F(child);
            // A match whose view is hidden is not returned at once and the scan goes on. If no
            // visible match turns up, the result is null.
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                found = holder;
                if (!((ArrayList) rv.k.hiddenViews).contains(holder.itemView)) {
                    return holder;
                }
            }
        }
        return found != null && !((ArrayList) rv.k.hiddenViews).contains(found.itemView) ? found : null;
    }

    public void markItemsRemoved(int start, int count) {
        RecyclerView rv = this.recyclerView;
        int end = rv.k.unfilteredChildCount();
        // The limit is exclusive: start 3 with count 2 covers positions 3 and 4.
        int limit = start + count;

        for (int i = 0; i < end; ++i) {
            View child = rv.k.unfilteredChildAt(i);
            RecyclerItemHolder holder = RecyclerView.F(child);
            if (holder != null && !holder.shouldIgnore() && holder.position >= start && holder.position < limit) {
                holder.addFlags(2);
                holder.addFlags(1024);
                ((ItemLayoutParams) child.getLayoutParams()).insetsDirty = true;
            }
        }

        ViewRecycler cache = rv.h;
        ArrayList cached = cache.cachedViews;
        int j = cached.size();

        // Walks the cache from the end, so lower indices still hold if recycleCachedViewAt(j)
        // removes entry j.
        while (true) {
            --j;
            if (j < 0) {
                rv.o0 = true;
                return;
            }

            RecyclerItemHolder holder = (RecyclerItemHolder) cached.get(j);
            if (holder != null) {
                int pos = holder.position;
                if (pos >= start && pos < limit) {
                    holder.addFlags(2);
                    cache.recycleCachedViewAt(j);
                }
            }
        }
    }

    public void offsetPositionsForInsert(int position, int delta) {
        RecyclerView rv = this.recyclerView;
        int end = rv.k.unfilteredChildCount();

        for (int i = 0; i < end; ++i) {
            View child = rv.k.unfilteredChildAt(i);
            RecyclerItemHolder holder = RecyclerView.F(child);
            // Attached children at or after the insert point shift by delta with the flag false,
            // while cached holders below shift with it true.
            if (holder != null && !holder.shouldIgnore() && holder.position >= position) {
                holder.offsetPosition(delta, false);
                rv.k0.structureChanged = true;
            }
        }

        ArrayList cached = rv.h.cachedViews;
        int i = 0;

        for (int size = cached.size(); i < size; ++i) {
            RecyclerItemHolder holder = (RecyclerItemHolder) cached.get(i);
            if (holder != null && holder.position >= position) {
                holder.offsetPosition(delta, true);
            }
        }

        rv.requestLayout();
        rv.n0 = true;
    }

    public void offsetPositionsForMove(int from, int to) {
        RecyclerView rv = this.recyclerView;
        int end = rv.k.unfilteredChildCount();
        int minPos;
        int maxPos;
        int delta;
        // Items between the two positions shift one step to fill the gap, and the moved item jumps
        // by to - from. Example: from 2 to 5 sends item 2 to 5 and items 3–5 to 2–4.
        if (from < to) {
            minPos = from;
            maxPos = to;
            delta = -1;
        } else {
            maxPos = from;
            minPos = to;
            delta = 1;
        }

        int i = 0;

        int j;
        for (j = end; i < j; ++i) {
            View child = rv.k.unfilteredChildAt(i);
            RecyclerItemHolder holder = RecyclerView.F(child);
            if (holder != null && holder.position >= minPos && holder.position <= maxPos) {
                if (holder.position == from) {
                    holder.offsetPosition(to - from, false);
                } else {
                    holder.offsetPosition(delta, false);
                }

                rv.k0.structureChanged = true;
            }
        }

        // The cache pass rebuilds the same range. swap is true when from > to, which makes the
        // neighbours shift by +1.
        boolean swap;
        if (from < to) {
            minPos = from;
            maxPos = to;
            swap = false;
        } else {
            maxPos = from;
            minPos = to;
            swap = true;
        }

        ArrayList cached = rv.h.cachedViews;
        i = 0;

        for (j = cached.size(); i < j; ++i) {
            RecyclerItemHolder holder = (RecyclerItemHolder) cached.get(i);
            if (holder != null && holder.position >= minPos && holder.position <= maxPos) {
                if (holder.position == from) {
                    holder.offsetPosition(to - from, false);
                } else {
                    holder.offsetPosition(swap ? 1 : -1, false);
                }
            }
        }

        rv.requestLayout();
        rv.n0 = true;
    }

    /**
     * An item with no earlier bounds, or with an unchanged top-left corner, fades in from alpha 0
     * as a pending addition; otherwise its move is animated. The holder is made non-recyclable
     * first.
     */
    public void animateAppearance(RecyclerItemHolder holder, ItemBounds before, ItemBounds after) {
        holder.setRecyclable(false);
        RecyclerView rv = this.recyclerView;
        ItemChangeAnimator anim = (ItemChangeAnimator) rv.P;
        boolean needDispatch;
        if (before == null || before.left == after.left && before.top == after.top) {
            anim.resetAnimation(holder);
            holder.itemView.setAlpha(0.0F);
            anim.pendingAdditions.add(holder);
            needDispatch = true;
        } else {
            needDispatch = anim.animateMove(holder, before.left, before.top, after.left, after.top);
        }

        if (needDispatch) {
            rv.P();
        }

    }

    /**
     * before must not be null. When after is null, the view's current left and top stand in for
     * it.
     */
    public void animatePersistence(RecyclerItemHolder holder, ItemBounds before, ItemBounds after) {
        RecyclerView rv = this.recyclerView;
        ViewRecycler cache = rv.h;
        cache.unscrap(holder);
        rv.e(holder);
        holder.setRecyclable(false);
        ItemChangeAnimator anim = (ItemChangeAnimator) rv.P;
        int left = before.left;
        int top = before.top;
        View view = holder.itemView;
        int newLeft = after == null ? view.getLeft() : after.left;
        int newTop = after == null ? view.getTop() : after.top;
        boolean needDispatch;
        // A removed or unmoved holder is queued as a pending removal. Otherwise the view is laid
        // out at the new corner with its size kept, then its move is animated from the old corner.
        if (holder.isRemoved() || left == newLeft && top == newTop) {
            anim.resetAnimation(holder);
            anim.pendingRemovals.add(holder);
            needDispatch = true;
        } else {
            view.layout(newLeft, newTop, newLeft + view.getWidth(), newTop + view.getHeight());
            needDispatch = anim.animateMove(holder, left, top, newLeft, newTop);
        }

        if (needDispatch) {
            rv.P();
        }

    }

    /**
     * Clears the child's animation before removal; an index with no child goes straight to
     * removeViewAt.
     */
    public void detachViewAt(int index) {
        RecyclerView rv = this.recyclerView;
        View child = rv.getChildAt(index);
        if (child != null) {
            RecyclerView.F(child);
            RecyclerAdapter anim = rv.r;
            child.clearAnimation();
        }

        rv.removeViewAt(index);
    }
}
