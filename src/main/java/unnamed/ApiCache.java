/*
 * Keeps store answers as UTF-8 text files, one per name, inside cacheDir. Until cacheDir is set,
 * reads return null and writes are dropped. Any I/O failure is swallowed the same way, so callers
 * only ever see text or null. productIntent and buildProductIntent are plain aliases of
 * createIntent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cl.renmezo.app.ProductActivity;

/**
 * The last answers of the store kept on disk (the home panel shows them at the next start until a
 * fresh one arrives), and the product screen's intent.
 */
public final class ApiCache {
    /**
     * Null until assigned; while it is null the cache is off.
     */
    public static File cacheDir;

    /** ProductActivity for a product by id (when not null) or seo, its name shown until it loads. */
    public static Intent createIntent(Context context, Integer productId, String seo, String name, String webUrl, int mask) {
        Intent intent = new Intent(context, ProductActivity.class);
        // With a null id the product_id extra is left out entirely rather than stored as a
        // sentinel.
        if (productId != null) {
            intent.putExtra("product_id", productId.intValue());
        }
        return intent.putExtra("seo", seo).putExtra("name", name).putExtra("web_url", webUrl);
    }

    public static Intent productIntent(Context context, Integer productId, String seo, String name, String webUrl, int mask) {
        return createIntent(context, productId, seo, name, webUrl, mask);
    }

    public static Intent buildProductIntent(Context context, Integer productId, String seo, String name, String webUrl, int mask) {
        return createIntent(context, productId, seo, name, webUrl, mask);
    }

    /** The text kept under name, or null when there is none. */
    public static String read(String name) {
        File dir = cacheDir;
        try {
            return dir == null ? null : new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static void write(String name, String text) {
        File dir = cacheDir;
        if (dir == null) {
            return;
        }
        try {
            // Files.write creates or truncates the file, so a newer answer replaces the whole
            // earlier one.
            Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // the next start simply finds nothing kept
        }
    }
}
