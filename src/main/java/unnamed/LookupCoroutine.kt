/*
 * Looks up one guest order on the IO dispatcher, then clears the loading state and either shows
 * the error or records the lookup and shows the result. Recent lookups are kept in the handawer
 * preferences as a JSON array string of "id|email" entries.
 */
package unnamed

import android.content.Context
import cl.renmezo.app.OrderTrackingActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import kotlin.coroutines.Continuation

/**
 * A guest's order lookup (number and e-mail). A found order is shown and kept among the recent
 * lookups (the last five, newest first), with the e-mail remembered for next time.
 */
class LookupCoroutine(
    private val activity: OrderTrackingActivity,
    private val orderId: Int,
    private val email: String,
    completion: Continuation<*>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            runLambda(CatalogRequest(orderId, email, null, 1))
        }
        activity.setLoading(false)
        if (result is CheckoutSuccess<*>) {
            val prefs = activity.getSharedPreferences("handawer", Context.MODE_PRIVATE)
            // Example: with stored [a, b, c, d, e] and this lookup equal to c, the list becomes
            // [c, a, b, d, e]; a new entry f gives [f, a, b, c, d].
            val entry = "$orderId|$email"
            val recent = JSONArray().put(entry)
            val old = JSONArray(prefs.getString("tracking_recent", "[]"))
            for (i in 0 until old.length()) {
                if (recent.length() < 5 && old.optString(i) != entry) recent.put(old.optString(i))
            }
            prefs.edit().putString("tracking_email", email).putString("tracking_recent", recent.toString()).apply()
            activity.refreshRecent()
            activity.showResult(result.value as ParsedResult)
        } else {
            // Any result that is not a CheckoutSuccess is cast to ErrorResult for its message.
            activity.showError((result as ErrorResult).message)
        }
    }
}
