/*
 * Shows a bitmap in an ImageView: first a decoded cached copy, otherwise a fresh fetch. Each
 * bitmap goes into the memory cache, but it is set on the view only while the view's tag still
 * equals the url. A cached copy whose disk file is over a day old is fetched again.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadBitmap(url: String, imageView: ImageView, targetSize: Int) {
    val cached: Bitmap? = withContext(Dispatchers.IO) { ImageCache.decodeSampled(url, targetSize) }
    val immediate = cached
        ?: withContext(Dispatchers.IO) { ImageCache.fetch(url, targetSize) }
        ?: return
    ImageCache.memoryCache.put(url, immediate)
    if (imageView.tag == url) imageView.setImageBitmap(immediate)
    // A freshly fetched bitmap needs no refresh.
    if (cached == null) return
    // A cached copy older than a day is fetched again
    val cacheFile = ImageCache.diskFile(url)
    // 86,400,000 ms is 24 hours; a missing file also skips the refresh.
    if (cacheFile == null || System.currentTimeMillis() - cacheFile.lastModified() <= 86_400_000L) return
    val refreshed: Bitmap? = withContext(Dispatchers.IO) { ImageCache.refresh(url, targetSize) }
    if (refreshed != null) {
        ImageCache.memoryCache.put(url, refreshed)
        if (imageView.tag == url) imageView.setImageBitmap(refreshed)
    }
}
