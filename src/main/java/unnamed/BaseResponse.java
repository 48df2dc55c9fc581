/*
 * Wraps a ConcurrentLinkedQueue, so add, poll and size may be called from several threads. poll
 * returns null when the queue is empty, and size walks the whole queue.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/** A response with nothing of its own, or a queue of tasks (LimitedDispatcher's). */
public class BaseResponse {
    private final ConcurrentLinkedQueue<Object> items = new ConcurrentLinkedQueue<>();

    public boolean add(Object item) {
        return items.add(item);
    }

    public Object poll() {
        return items.poll();
    }

    public int size() {
        return items.size();
    }
}
