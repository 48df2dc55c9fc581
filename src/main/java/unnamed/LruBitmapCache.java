/*
 * Caches bitmaps and evicts the least recently used once their KiB total passes maxKiB.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Decoded images by URL, up to a size in KiB. */
public final class LruBitmapCache extends LruCache<String, Bitmap> {
    public LruBitmapCache(int maxKiB) {
        super(maxKiB);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Integer division rounds down: a 400×300 ARGB_8888 bitmap of 480000 bytes counts 468, and
        // one under 1024 bytes counts 0.
        return value.getByteCount() / 1024;
    }
}
