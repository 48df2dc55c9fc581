/*
 * A task's outcome fields. They are plain, not volatile, so read and write them only while holding
 * lock.
 */
package unnamed;

/** A task's outcome, read under its lock. */
public final class TaskState {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
}
