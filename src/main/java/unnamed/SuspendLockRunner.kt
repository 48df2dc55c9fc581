package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Holds the lock used by withLock and withTryLock.
 */
class SuspendLockRunner(s: String) {
    val lock: LockHolder = LockHolder()
    
    val counter = ChildCounter(9)

    val producer = DataStoreEditor(ProfileRequest(2,null,10))

   fun currentCount(): Int? = (counter.value as AtomicInteger).get()

    // Runs the block while holding the lock; the lock is released even if the block fails.
    suspend fun withLock(block: ProductSource): Any? {
        // Taken before the try, so a failed acquire never reaches the release in finally.
        lock.acquire()
        try {
            return suspendCoroutineUninterceptedOrReturn { block.apply(it) }
        } finally {
            lock.release(null)
        }
    }

    // Passes to the block whether the lock could be taken without waiting.
    suspend fun withTryLock(block: SuspendFunction): Any? {
        val lockAcquired = lock.tryAcquire()
        return try {
            suspendCoroutineUninterceptedOrReturn { block.f(lockAcquired, it) }
        } finally {
            // Releases only a lock this call took, so a failed tryAcquire leaves the lock
            // untouched.
            if (lockAcquired) lock.release(null)
        }
    }
}
