package unnamed;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public final class SpanLane {

    // marks a line value that has not been computed yet.
    static final int INVALID_LINE = Integer.MIN_VALUE;
    // the index of this span.
    public final int laneIndex;
    public final StaggeredGridLayoutManager layoutManager;
    // start line cached for this span.
    public int cachedStart = INVALID_LINE;
    // end line cached for this span so that we don't search if multiple computations are done.
    public int cachedEnd = INVALID_LINE;
    public int gap = 0;
    // views laid out in this span.
    public final ArrayList views = new ArrayList();

    public SpanLane(StaggeredGridLayoutManager staggeredGridLayoutManager, int i) {
        this.layoutManager = staggeredGridLayoutManager;
        this.laneIndex = i;
    }

    /**
     * Requires at least one view. An empty lane makes get(-1) throw IndexOutOfBoundsException.
     */
    public final void cacheEndLine() {
        // the end line is the decorated end of the last view in this span.
        ArrayList arrayList = this.views;
        View view = (View) arrayList.get(arrayList.size() - 1);
        SpanLayoutParams layoutParams = (SpanLayoutParams) view.getLayoutParams();
        this.cachedEnd = this.layoutManager.r.b(view);
        layoutParams.getClass();
    }

    /**
     * Resets both caches to INVALID_LINE so the next getStartLine or getEndLine recomputes.
     */
    public final void clearSpan() {
        this.views.clear();
        this.cachedStart = INVALID_LINE;
        this.cachedEnd = INVALID_LINE;
        this.gap = 0;
    }

    public final int findFirstVisible() {
        // When layoutManager.w is set, the lane is scanned from the last view backward.
        return this.layoutManager.w ? findVisibleIndex(this.views.size() - 1, -1) : findVisibleIndex(0, this.views.size());
    }

    public final int findLastVisible() {
        return this.layoutManager.w ? findVisibleIndex(0, this.views.size()) : findVisibleIndex(this.views.size() - 1, -1);
    }

    /**
     * start is inclusive and end exclusive, and the sign of end - start sets the direction.
     * Returns the first view that overlaps [j, g] but extends past an edge. With j = 0 and g =
     * 100, a view at 50..150 matches and one at 10..90 does not. Returns -1 when none matches.
     */
    public final int findVisibleIndex(int start, int end) {
        StaggeredGridLayoutManager layoutManager2 = this.layoutManager;
        int j = layoutManager2.r.j();
        int g = layoutManager2.r.g();
        int i3 = end > start ? 1 : -1;
        for (int i4 = start; i4 != end; i4 += i3) {
            View view = (View) this.views.get(i4);
            int e = layoutManager2.r.e(view);
            int b = layoutManager2.r.b(view);
            boolean z = false;
            boolean z2 = e <= g;
            if (b >= j) {
                z = true;
            }
            if (z2 && z) {
                if (e < j || b > g) {
                    return LayoutManagerBase.getChildPosition(view);
                }
            }
        }
        return -1;
    }

    public final int getEndLine(int i) {
        int i2 = this.cachedEnd;
        if (i2 != INVALID_LINE) {
            return i2;
        }
        // An empty lane returns the caller's default i and leaves the cache unset.
        if (this.views.size() == 0) {
            return i;
        }
        cacheEndLine();
        return this.cachedEnd;
    }

    /**
     * When i2 is not -1 the lane is scanned backward, otherwise forward. Scanning keeps going
     * while views are focusable and on the required side of position i. Returns the last match, or
     * null when the first view fails.
     */
    public final View findFocusableView(int i, int i2) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = this.layoutManager;
        View view = null;
        if (i2 != -1) {
            int size = this.views.size() - 1;
            while (size >= 0) {
                View view2 = (View) this.views.get(size);
                if ((!staggeredGridLayoutManager.w || LayoutManagerBase.getChildPosition(view2) < i) && ((staggeredGridLayoutManager.w || LayoutManagerBase.getChildPosition(view2) > i) && view2.hasFocusable())) {
                    size--;
                    view = view2;
                } else {
                    return view;
                }
            }
            return view;
        }
        int size2 = this.views.size();
        int i3 = 0;
        while (i3 < size2) {
            View view3 = (View) this.views.get(i3);
            if ((!staggeredGridLayoutManager.w || LayoutManagerBase.getChildPosition(view3) > i) && ((staggeredGridLayoutManager.w || LayoutManagerBase.getChildPosition(view3) < i) && view3.hasFocusable())) {
                i3++;
                view = view3;
            } else {
                return view;
            }
        }
        return view;
    }

    public final int getStartLine(int i) {
        int i2 = this.cachedStart;
        if (i2 != INVALID_LINE) {
            return i2;
        }
        // Same rule as getEndLine: an empty lane returns i without caching.
        if (this.views.size() == 0) {
            return i;
        }
        View view = (View) this.views.get(0);
        SpanLayoutParams layoutParams = (SpanLayoutParams) view.getLayoutParams();
        this.cachedStart = this.layoutManager.r.e(view);
        layoutParams.getClass();
        return this.cachedStart;
    }
}
