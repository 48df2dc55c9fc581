/*
 * Wraps a map of stored entries together with a freeze flag that can be flipped later through its
 * AtomicBoolean.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Stored preferences: their entries, frozen once an edit of them is done. */
class BuyerToken(private val entries: Map<Any?, Any?>, frozen: Boolean) {
    val frozen = DataHolder<AtomicBoolean>().apply { value = AtomicBoolean(frozen) }

    /**
     * Returns the map passed to the constructor itself, not a copy.
     */
    fun asMap(): Map<Any?, Any?> = entries
}
