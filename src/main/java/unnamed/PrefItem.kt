/*
 * Reports whether a named private preferences file holds a tracked key, once the suspend condition
 * passes. The file opens on first check. Passing the PrefKeys.ALL instance itself means any entry
 * counts; an empty key set yields false.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PrefItem constructor(
    val context: Context,
    val name: String,
    set: Set<String>,
    val condition: StoreRequestCoroutine,
    val handler: PrefHandler,
) {

    val prefs: Lazy<SharedPreferences> = lazy { context.getSharedPreferences(name, Context.MODE_PRIVATE) }
    val keys = if (set === PrefKeys.ALL) null else LinkedHashSet(set)
    suspend fun hasValue(o: Any?): Boolean {
        if (!condition.invoke(o)) {
            return false
        }

        val set = keys
        val preferences = prefs.value

        return if (set == null) {
            preferences.all.isNotEmpty()
        } else if (set.isNotEmpty()) {
            set.any(preferences::contains)
        } else {
            false
        }
    }
}
