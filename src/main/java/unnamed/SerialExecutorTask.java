/*
 * Wraps a queued task so the executor moves on after it.
 */
package unnamed;

/** Runs one task of a SerialExecutor, then lets the next one start. */
public final class SerialExecutorTask implements Runnable {
    public final SerialExecutor owner;
    public final Runnable task;
    public final byte kind;

    public SerialExecutorTask(SerialExecutor owner, Runnable task, byte kind) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        // scheduleNext sits in finally, so a task that throws still lets the next one start while
        // its exception propagates.
        try {
            task.run();
        } finally {
            owner.scheduleNext();
        }
    }
}
