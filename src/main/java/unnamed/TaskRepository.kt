/*
 * Loads the order through the supplied function and publishes each result in orderStore. It also
 * counts how many loads were asked as retries.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** The stored order, read through load; a read asked as a retry is counted. */
class TaskRepository(private val load: suspend () -> Any?) {
    val orderStore = DataHolder<Any?>()
    /**
     * Atomic, so concurrent retries are counted without a lock.
     */
    private val retries = AtomicInteger()

    /** Reads the order again and keeps it. */
    suspend fun ensureSelectedOrder(retry: Boolean): Any? {
        if (retry) {
            retries.incrementAndGet()
        }
        // The stored value is replaced even when load returns null.
        return load().also { orderStore.value = it }
    }

    fun retryCounter(): TaskRepository = this

    fun retryCount(): Int = retries.get()
}
