/*
 * Holds the home screen's coroutine bodies and its data calls. HomeLoadTask and ImageLoadTask each
 * run one suspend call when invoked. fetchHomeData caches the home JSON as it parses it and falls
 * back to that copy when the fetch fails, while fetchCategories forwards to StoreApi.
 */
package unnamed

import android.widget.ImageView
import cl.renmezo.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The home panel's load, run as a coroutine: loadHome. */
class HomeLoadTask(
    private val activity: MainActivity,
    private val startedAt: Long,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // startedAt is passed through unchanged to loadHome.
        activity.loadHome(startedAt)
    }
}

/** One image's load into its view, run as a coroutine: loadBitmap. */
class ImageLoadTask(
    private val url: String,
    private val target: ImageView,
    private val size: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadBitmap(url, target, size)
    }
}

/**
 * The home (catalog.php?action=home). A fresh answer is kept in ApiCache; when the store cannot be
 * reached, the kept one is given instead (marked as coming from the cache).
 */
fun fetchHomeData(): CheckoutResult<HomePage> {
    // The cache write happens inside the parse step, so only a response that reached parsing is
    // kept.
    val result = AppUtils.fetchJson(
        catalogQuery("action" to "home"),
        ProductSource { json -> ApiCache.write("home.json", json.toString()); ResponseParser(15).parse(json) }
    ) as CheckoutResult<HomePage>
    if (result is CheckoutSuccess<*>) {
        return result
    }
    // With nothing cached, the original failure is returned unchanged.
    val kept = ApiCache.read("home.json") ?: return result
    // If the kept text fails to parse, runCatching falls back to the original failure; the second
    // argument true marks the success as coming from the cache.
    return runCatching { CheckoutSuccess(ResponseParser(15).parse(org.json.JSONObject(kept)) as HomePage, true) }.getOrDefault(result)
}

/** The category tree (catalog.php?action=categories), the same call the catalog's tree makes. */
@Suppress("UNCHECKED_CAST")
fun fetchCategories(): CheckoutResult<List<CategoryItem>> = StoreApi.categories() as CheckoutResult<List<CategoryItem>>
