/*
 * Two mutable ints set through static helpers that take the controller explicitly; each helper
 * overwrites its field.
 */
package unnamed;

/** What follows a scrolling view: the position and offset it was last told. */
public class ScrollController {
    public int position;
    public int offset;

    public static void handlePosition(ScrollController host, int position) {
        host.position = position;
    }

    public static void handleOffset(ScrollController host, int offset) {
        host.offset = offset;
    }
}
