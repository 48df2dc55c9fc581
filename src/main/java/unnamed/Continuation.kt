package unnamed

/** The coroutine continuation, under the name that the package's suspend lambdas (EditBlock) use. */
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
