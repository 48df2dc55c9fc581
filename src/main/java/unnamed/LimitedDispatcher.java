/*
 * Runs submitted Runnables on an underlying dispatcher while capping the count of running workers
 * at parallelism. dispatch queues every task, then, if a slot is free, claims it under lock and
 * sends a ResponseDispatcher wrapping a polled task to the underlying dispatcher. pollTask is how
 * a worker takes its next task or gives its slot back. runningWorkers is read through Unsafe and
 * changed through an AtomicIntegerFieldUpdater, always under lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedDispatcher extends ErrorResult2 implements DelaySupport {
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
    public static final long runningWorkersOffset;

    private volatile int runningWorkers$volatile;
    public final ErrorResult2 dispatcher;
    public final Object lock;
    public final int parallelism;
    public final BaseResponse queue;

    static {
        try {
            // The field offset is resolved once, so dispatch can read the count with
            // getIntVolatile. Any failure is rethrown unchecked and class loading fails.
            runningWorkersOffset = UnsafeAccess.unsafe.objectFieldOffset(LimitedDispatcher.class.getDeclaredField("runningWorkers$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public LimitedDispatcher(ErrorResult2 dispatcher, int parallelism) {
        if ((dispatcher instanceof DelaySupport ? (DelaySupport) dispatcher : null) == null) {
            int marker = DelayDefaults.marker;
        }
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        this.queue = new BaseResponse();
        this.lock = new Object();
    }

    @Override
    public final void dispatch(sj context, Runnable runnable) {
        boolean acquired;
        // The task is queued before the count is checked, so when no slot is free it waits for a
        // running worker's pollTask.
        this.queue.add(runnable);
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
        if (UnsafeAccess.unsafe.getIntVolatile(this, runningWorkersOffset) < this.parallelism) {
            synchronized (this.lock) {
                // The unlocked read is only a fast path. The check is repeated under lock because
                // another thread may have taken the last slot in between.
                if (UnsafeAccess.unsafe.getIntVolatile(this, runningWorkersOffset) >= this.parallelism) {
                    acquired = false;
                } else {
                    atomicIntegerFieldUpdater.incrementAndGet(this);
                    acquired = true;
                }
            }
            if (!acquired) {
                return;
            }
            // The polled task may not be the one just added. If the queue is already empty,
            // pollTask has given the slot back and nothing is sent.
            Runnable pollTask = pollTask();
            if (pollTask == null) {
                return;
            }
            Runnable dispatcher = new ResponseDispatcher(this, pollTask, (byte) 5);
            this.dispatcher.dispatch(this, dispatcher);
        }
    }

    public final Runnable pollTask() {
        while (true) {
            Runnable runnable = (Runnable) this.queue.poll();
            if (runnable != null) {
                return runnable;
            }
            // Before returning null, the slot is released and the queue re-checked under lock. A
            // task queued by a dispatch that saw no free slot would otherwise wait with no worker,
            // so the slot is retaken and polling continues.
            synchronized (this.lock) {
                runningWorkersUpdater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    return null;
                }
                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    @Override
    public final String toString() {
        return this.dispatcher + ".limitedParallelism(" + this.parallelism + ')';
    }

    /**
     * Throws the Throwable as is through an unchecked generic cast, so checked exceptions escape
     * without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
