/*
 * Queues submitted tasks and passes them one at a time to a WorkExecutor delegate, with the queue
 * and the active slot guarded by a single lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> tasks;
    public final WorkExecutor delegate;
    public Runnable active;

    public SerialExecutor(final WorkExecutor delegate) {
        this.tasks = new ArrayDeque<Runnable>();
        this.delegate = delegate;
    }

    public final void scheduleNext() {
        final Object lock = this.lock;
        synchronized (lock) {
            final Runnable next = this.tasks.poll();
            this.active = next;
            if (next != null) {
                this.delegate.execute(next);
            }
        }
    }

    @Override
    public final void execute(Runnable item) {
        final Object lock = this.lock;
        synchronized (lock) {
            // Each task is wrapped with a reference to this executor before it is queued.
            this.tasks.add(new SerialExecutorTask(this, item, (byte) 0));
            // The delegate gets a task only while none is active; scheduleNext polls the next
            // wrapped task and leaves active null once the queue is empty.
            if (this.active == null) {
                this.scheduleNext();
            }
        }
    }
}
