/*
 * Callbacks reporting scroll progress and whether a scroll limit was reached.
 */
package unnamed;

public interface ScrollCallbacks {
    void onScrollLimit(int position, int offset, int range, boolean reached);

    void onScrollProgress(int position, int offset, int range, int progress);
}
