/*
 * Loads images into ImageViews through three layers: an in-memory LRU cache keyed by URL, a disk
 * cache whose file names are derived from the SHA-1 digest of the URL, and a network download.
 * load shows a memory hit at once; otherwise it clears the view and launches ImageLoadTask in the
 * caller's scope. fetch downloads the image, decodes it with downsampling, writes the bytes to
 * disk and then trims the disk cache. cacheDir is shared static state: while it is null, diskFile
 * returns null, so nothing is read from or written to disk.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;

import java.io.File;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import kotlin.text.Charsets;

public final class ImageCache {
    public static final ImageCache INSTANCE = new ImageCache();
    public static final LruBitmapCache memoryCache;
    public static File cacheDir;

    static {
        // The cache size is one eighth of the maximum heap, in KiB; for example, a 256 MiB heap
        // gives 268435456 / 8 / 1024 = 32768.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8L / 1024L);
        memoryCache = new LruBitmapCache(cacheSize);
    }

    public static void load(LifecycleCoroutineScope scope, String url, ImageView target, int reqSize) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // The tag is set before the cache lookup, so it always holds the URL most recently
        // requested for this view.
        target.setTag(url);
        Bitmap cached = (Bitmap) memoryCache.get(url);
        if (cached != null) {
            target.setImageBitmap(cached);
            return;
        }
        // Clears the drawable so the view does not keep showing its previous image while the task
        // runs.
        target.setImageDrawable(null);
        CoroutineUtils.launch(scope, null, new ImageLoadTask(url, target, reqSize, null), 3);
    }

    /**
     * Hashes the UTF-8 bytes of the url and joins the 20 digest bytes through ByteMapper with no
     * separator, so each URL maps to a fixed file name. Checked exceptions such as
     * NoSuchAlgorithmException are rethrown unchecked through sneakyThrow.
     */
    public static File diskFile(String url) {
        try {
            File dir = cacheDir;
            if (dir != null) {
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                byte[] bytes = url.getBytes(Charsets.UTF_8);
                byte[] hash = digest.digest(bytes);
                String name = ArraysKt.joinToString(hash, "", new ByteMapper((byte) 0), 30);
                return new File(dir, name);
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The first pass reads only the dimensions, and a non-positive width means the bytes did not
     * decode, so null is returned. The sample size then doubles while both sides stay at least
     * reqSize after the next halving. For example, 4000x3000 with reqSize 500 tries 2 (2000x1500)
     * and 4 (1000x750), then stops at 8 because 375 < 500, so the image decodes at 1000x750.
     */
    public static Bitmap decodeSampled(byte[] bytes, int reqSize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        int sampleSize = 1;
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0) {
            return null;
        }
        while (true) {
            int outWidth = bounds.outWidth;
            int next = sampleSize * 2;
            if (outWidth / next < reqSize || bounds.outHeight / next < reqSize) {
                break;
            }
            sampleSize = next;
        }
        int length = bytes.length;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(bytes, 0, length, options);
    }

    // Once the disk cache exceeds 60 MiB, deletes files in sorted order until it is at most 45 MiB.
    public final synchronized void trimDiskCache() {
        File dir = cacheDir;
        if (dir != null) {
            File[] files = dir.listFiles();
            Object[] sorted = files;
            if (sorted != null) {
                int length = sorted.length;
                long total = 0L;
                for (int i = 0; i < length; i++) {
                    total += files[i].length();
                }
                if (total <= 62914560L) {
                    return;
                }
                // The deletion order comes from SortComparator. The array is sorted as a copy, so
                // the array returned by listFiles is not reordered.
                SortComparator comparator = new SortComparator((byte) 4);
                if (sorted.length != 0) {
                    sorted = Arrays.copyOf(sorted, sorted.length);
                    if (sorted.length > 1) {
                        Arrays.sort(sorted, comparator);
                    }
                }
                List list = Arrays.asList(sorted);
                for (File file : (List<File>) list) {
                    // The running total drops before each delete, and the loop stops at the first
                    // point where it is at or under the lower bound; files later in the sorted
                    // order are kept. The method is synchronized, so trims started by concurrent
                    // fetch calls on INSTANCE do not overlap.
                    total -= file.length();
                    file.delete();
                    if (total <= 47185920L) {
                        break;
                    }
                }
                return;
            }
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable is rethrown without being declared; the
     * RuntimeException return type lets callers write throw at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The cached copy of url, decoded for reqSize (null when none is on disk). */
    public static Bitmap decodeSampled(String url, int reqSize) {
        File file = diskFile(url);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            // A missing cache directory, a missing file and any read error all give null, the same
            // result as bytes that fail to decode.
            return decodeSampled(java.nio.file.Files.readAllBytes(file.toPath()), reqSize);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Downloads url, keeps the bytes on disk and decodes them for reqSize (null on failure). */
    public static Bitmap fetch(String url, int reqSize) {
        try {
            java.net.HttpURLConnection connection = LifecycleScope.openConnection(url, "GET");
            byte[] bytes;
            try {
                // Any status other than 200 yields null. closeErrorStream runs in the finally
                // block, so it is called on both this path and the success path.
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                java.io.InputStream in = connection.getInputStream();
                try {
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    bytes = out.toByteArray();
                } finally {
                    in.close();
                }
            } finally {
                AppUtils.closeErrorStream(connection);
            }
            Bitmap bitmap = decodeSampled(bytes, reqSize);
            // Bytes are written to disk only when they decode and a cache directory is set, so
            // undecodable responses are never cached. A write failure falls into the catch and
            // yields null even though the bitmap was decoded.
            File file = diskFile(url);
            if (bitmap != null && file != null) {
                java.nio.file.Files.write(file.toPath(), bytes);
                INSTANCE.trimDiskCache();
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /** Downloads url again, replacing the copy on disk. */
    public static Bitmap refresh(String url, int reqSize) {
        return fetch(url, reqSize);
    }
}
