package unnamed

import android.content.SharedPreferences
import java.io.IOException

/**
 * One-argument suspend lambda. Kind 0 deletes migrated keys from preferences, and any other kind
 * runs a suspend action.
 */
class PrefsMigration(
    val source: Any?,
    completion: Continuation<Any?>?,
    val kind: Byte
) : SuspendLambda(1, completion), ProductSource {

    var started = false

    override fun h(o: Any?): Any? =
        PrefsMigration(source, o as Continuation<Any?>, kind).m(yo0.a)

    override fun m(o: Any?): Any? {

        when (kind) {
            0.toByte() -> {
                if (started) {
                    mz.Q(o)
                    return yo0.a
                }
                mz.Q(o)

                val item = source as PrefItem
                started = true

                val prefsEditor = (item.preferences.get() as SharedPreferences).edit()
                val keys = item.keys
                // Null keys means every entry is removed.
                if (keys == null) {
                    prefsEditor.clear()
                } else {
                    keys.forEach { prefsEditor.remove(it) }
                }

                // commit reports failure, so a failed delete becomes an IOException.
                val didDeleteData = prefsEditor.commit()
                if (!didDeleteData) {
                    throw IOException("Unable to delete migrated keys from SharedPreferences.")
                }

                val isEmpty = (item.preferences.get() as SharedPreferences).all.isEmpty()
                if (isEmpty) {
                    // The preferences file is deleted only once no entries remain.
                    SwitchDispatcher.deletePreferences(item.context, item.name)
                }

                // Keys are cleared only after the commit succeeded.
                keys?.clear()
                return yo0.a
            }

            else -> {
                if (started) {
                    mz.Q(o)
                    return o
                }
                mz.Q(o)

                val fnSuspend = source as SuspendAction
                started = true
                return fnSuspend.run(this)
            }
        }

    }
}
