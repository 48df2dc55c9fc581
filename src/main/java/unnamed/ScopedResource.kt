/*
 * Declares a closeable scope resource and a reader that turns a properties stream into a
 * KeyValueBag.
 */
package unnamed

import java.io.InputStream
import java.util.Properties

/** Something open that is closed when its scope ends. */
interface ScopedResource {
    fun close()
}

/** Reads stored settings written as name=value lines (java.util.Properties) into a bag. */
fun InputStream.readAll(): KeyValueBag {
    // Loads the stream to its end without closing it; a name repeated in the stream keeps its last
    // value.
    val properties = Properties().apply { load(this@readAll) }
    val bag = KeyValueBag(true)
    for (name in properties.stringPropertyNames()) {
        bag.put(CacheKey(name), properties.getProperty(name))
    }
    return bag
}
