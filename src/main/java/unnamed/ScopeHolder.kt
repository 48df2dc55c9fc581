package unnamed

/** A store's initializers: each runs once with the store's update API, then the list is dropped. */
class ScopeHolder<T>(var handlers: List<suspend (DataUpdater) -> Unit>?)
