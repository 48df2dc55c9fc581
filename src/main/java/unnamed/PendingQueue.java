/*
 * A single public field holds the waiting events, and the class has no methods of its own.
 */
package unnamed;

import java.util.Collection;

/** Events waiting until the components are ready; handed out once, as a batch. */
public final class PendingQueue {
    public Collection pending;
}
