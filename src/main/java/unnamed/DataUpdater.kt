/*
 * Runs caller-supplied transforms on a shared value one at a time under a mutex during
 * initialization, and persists each changed result.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataUpdater(
    private val mutex: Mutex,
    private val initFinished: InitFlag,
    private val data: DataHolder<Any?>,
    private val dataStore: ReturnRepository<Any?>,
) {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? = mutex.withLock {
        check(!initFinished.initialized) {
            "InitializerApi.updateData should not be called after initialization is complete."
        }
        val newValue = transform(data.value)
        // An equal result skips the save; the store is written before memory, so a throwing save
        // leaves data.value unchanged.
        if (newValue != data.value) {
            dataStore.save(newValue, false)
            data.value = newValue
        }
        data.value
    }
}
