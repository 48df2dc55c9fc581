/*
 * Seeds a shared value from the repository, lets every stored handler update it through a
 * DataUpdater, then blocks further updates and wraps the final value, its hash and the lock
 * runner's result in an OrderRequest.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InitializeCoroutine<T>(
    private val dataStore: ReturnRepository<T>,
    private val initializer: ScopeHolder<T>,
) {

    suspend fun run(): OrderRequest {
        val mutex = Mutex()
        val initFinished = InitFlag()
        val data = DataHolder<Any?>().apply { value = dataStore.load(true).value }
        val api = DataUpdater(
            mutex,
            initFinished,
            data,
            dataStore as ReturnRepository<Any?>,
        )

        // Call all initialization functions and suspend until they are complete.
        initializer.handlers?.forEach { it(api) }
        // Clearing the handlers means a later run finds none and goes straight to sealing.
        initializer.handlers = null

        // Setting the flag under the mutex waits out any in-flight update; later updateData calls
        // fail their check.
        mutex.withLock { initFinished.initialized = true }
        val value = data.value as T
        return OrderRequest(value, value.hashCode(), dataStore.lockRunner().runLocked())
    }
}
