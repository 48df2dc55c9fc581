/*
 * Every assignment to value, even of an equal value or null, raises version by one, and read hands
 * block the value together with that count.
 */
package unnamed

/** A value kept in memory, with the number of times it was set. */
class DataHolder<T> {
    var version = 0
        private set
    var value: T? = null
        set(value) {
            field = value
            version++
        }

    /** Gives block the value and its version. */
    suspend fun <R> read(block: suspend (T?, Int) -> R): R = block(value, version)
}
