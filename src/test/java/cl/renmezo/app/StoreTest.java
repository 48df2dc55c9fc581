package cl.renmezo.app;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import store.StoreServer;

/**
 * Starts the store's replacement once and points the app at it, and starts the manifest's provider
 * as Android does before the first screen; waitFor runs the main looper.
 */
public abstract class StoreTest {
    static StoreServer store;
    static String storeUrl;

    @BeforeClass
    public static void startStore() throws IOException {
        if (store == null) {
            store = new StoreServer(Path.of("stubs/store"));
            storeUrl = store.start(0);
            System.setProperty("store.url", storeUrl);
        }
    }

    @Before
    public void startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "cl.renmezo.app.firebaseinitprovider");
        // The device is online, as the app's users are.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** A screen started with the intent, as Android starts it. */
    static <T extends android.app.Activity> T start(Class<T> screen, android.content.Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Points the app at the store, or, unreachable, at a port that nothing listens on. */
    static void storeReachable(boolean reachable) throws IOException {
        String url = storeUrl;
        if (!reachable) {
            try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
                url = "http://127.0.0.1:" + socket.getLocalPort() + "/";
            }
        }
        System.setProperty("store.url", url);
    }

    /** Runs the main looper until the condition holds; the store answers on other threads. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
