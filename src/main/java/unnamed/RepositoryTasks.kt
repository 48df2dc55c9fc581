package unnamed

import kotlinx.coroutines.flow.conflate

suspend fun StreamAttributeCollector.collectPreferences() {
    (initializer.completion as Awaitable).await()
    source().updates.conflate().collect(UpdateCollector(this, 1))
}

suspend fun StreamAttributeCollector.refreshState(): DataState {
    val store = cache
    // A final state is returned without reading again
    if (store.currentState() !is FinalState) {
        try {
            initialize()
        } catch (e: Throwable) {
            return ReadFailure(e, -1)
        }

        return readData(false)
    }

    return store.currentState()
}
