/*
 * Wraps a kotlinx Mutex: acquire suspends until it is free, tryAcquire returns false instead of
 * waiting, release unlocks for owner.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

/** A lock that a suspended caller waits for. */
class LockHolder {
    private val mutex = Mutex()

    suspend fun acquire() = mutex.lock()

    fun tryAcquire() = mutex.tryLock()

    fun release(owner: Any?) = mutex.unlock(owner)
}
