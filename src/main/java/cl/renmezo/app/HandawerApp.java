/*
 * Sets up process-wide caches at app start. It installs an HTTP response cache of 10485760 bytes
 * (10 * 1024 * 1024, so 10 MiB) under cache/http. It creates the cache/images and cache/api
 * directories and stores them in ImageCache.cacheDir and ApiCache.cacheDir. It also calls
 * CookieManager.getInstance once. The cache install and the cookie call are each wrapped in a
 * catch, so a failure in either leaves the app running.
 */
package cl.renmezo.app;

import android.app.Application;
import android.net.http.HttpResponseCache;
import android.webkit.CookieManager;

import java.io.File;

import unnamed.ApiCache;
import unnamed.ImageCache;

public final class HandawerApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            File httpDir = new File(getCacheDir(), "http");
            // Caché HTTP de 10 MiB.
            HttpResponseCache.install(httpDir, 10485760L);
        } catch (Throwable unused) {
        }
        ImageCache imageCache = ImageCache.INSTANCE;
        File imagesDir = new File(getCacheDir(), "images");
        // mkdirs returns false when the directory already exists. The result is ignored, and the
        // path is assigned either way.
        imagesDir.mkdirs();
        ImageCache.cacheDir = imagesDir;
        File apiDir = new File(getCacheDir(), "api");
        apiDir.mkdirs();
        ApiCache.cacheDir = apiDir;
        try {
            // Any Throwable from getInstance is swallowed, so startup continues.
            CookieManager.getInstance();
        } catch (Throwable unused2) {
        }
    }
}
