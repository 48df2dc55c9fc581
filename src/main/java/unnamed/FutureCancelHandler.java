package unnamed;

/**
 * Cancellation callback whose kind fixes the target type: 0 cancels a TransformFunction with the
 * cause, 1 unlocks a MutexLock, and any other value releases a PermitSemaphore.
 */
public final class FutureCancelHandler implements TriFunction {
    public final byte kind;
    public final Object target;

    public FutureCancelHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the lock is kept; the waiter argument is not stored.
     */
    public FutureCancelHandler(MutexLock lock, LockWaiter waiter) {
        this.kind = 1;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        UndefinedMarker unit = UndefinedMarker.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0: {
                TransformFunction function = (TransformFunction) target;
                Throwable cause = (Throwable) first;
                ExecutionContext context = (ExecutionContext) third;
                function.cancel(cause);
                return unit;
            }
            case 1: {
                MutexLock lock = (MutexLock) target;
                Throwable cause = (Throwable) first;
                UndefinedMarker value = (UndefinedMarker) second;
                ExecutionContext context = (ExecutionContext) third;
                MutexLock.OWNER.set(lock, null);
                lock.unlock(null);
                return unit;
            }
            default: {
                PermitSemaphore semaphore = (PermitSemaphore) target;
                Throwable cause = (Throwable) first;
                UndefinedMarker value = (UndefinedMarker) second;
                ExecutionContext context = (ExecutionContext) third;
                semaphore.release();
                return unit;
            }
        }
    }
}
