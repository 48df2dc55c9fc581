/*
 * Counts calls to onPending in a static counter. The method is synchronized on the class, so
 * concurrent calls are not lost.
 */
package unnamed;

/** Called when a batch of pending events was taken; counts the batches. */
public final class PendingEventHook {
    public static int batches;

    public static synchronized void onPending() {
        batches++;
    }
}
