/*
 * Reads a file's contents into a KeyValueBag through readAll, guarded by an atomic closed flag
 * that close sets and readFile checks first. If opening throws FileNotFoundException, the file is
 * opened once more if it now exists, otherwise a KeyValueBag(true) is returned.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

class FileSource(private val file: File) : ScopedResource {
    private val closed = AtomicBoolean(false)
    suspend fun readFile(): KeyValueBag {
        // Throws IllegalStateException once close has run, and nothing resets the flag.
        check(!closed.get()) { "This scope has already been closed." }
        return try {
            FileInputStream(file).use { inputStream ->
                inputStream.readAll()
            }
        } catch (ignored: FileNotFoundException) {
            // Read once more if the file is there after all, else start from an empty bag
            if (file.exists()) {
                FileInputStream(file).use { inputStream ->
                    inputStream.readAll()
                }
            } else {
                KeyValueBag(true)
            }
        }
    }

    override fun close() {
        closed.set(true)
    }
}
