/*
 * Robolectric tests of the main screen's home panel: its category chips, and what it shows when
 * the store cannot be reached. Each test builds MainActivity and waits on child counts of the home
 * views, which fill in only after the store answers. The two offline tests point the system
 * property "store.url" at a dead local port with storeDown before building the activity, and put
 * the earlier value back in finally so the tests after them reach the store again.
 */
package cl.renmezo.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePanelTest extends StoreTest {
    @Test
    public void categoryChipOpensTheCatalogOfItsPath() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup chips = activity.findViewById(R.id.home_chips);
        // The chips come from the store's reply, so clicking before all three exist would find no
        // child at index 1.
        waitFor(() -> chips.getChildCount() == 3);
        chips.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CatalogActivity.class.getName(), started.getComponent().getClassName());
        // The second chip starts the catalog with its path as a string extra, here "30".
        assertEquals("30", started.getStringExtra("path"));
    }

    @Test
    public void homeThatCannotLoadOpensTheStoreInTheWebView() throws Exception {
        // The property must change before the activity is built, since its home load reads the
        // store address at start.
        String url = storeDown();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            WebView web = activity.findViewById(R.id.web_view);
            // With no home to show, the activity falls back to the store's root page in the
            // WebView, hides the refresh layout and adds no chips.
            waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
            assertEquals("https://shop.example/", shadowOf(web).getLastLoadedUrl());
            assertEquals(View.GONE, activity.findViewById(R.id.home_refresh).getVisibility());
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.home_chips)).getChildCount());
        } finally {
            System.setProperty("store.url", url);
        }
    }

    @Test
    public void lastHomeIsShownAgainWhenTheStoreCannotBeReached() throws Exception {
        // A first, normal start loads the four home blocks; the second start below, with the store
        // down, must show those same four again.
        ViewGroup blocks = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.home_content);
        waitFor(() -> blocks.getChildCount() == 4);
        String url = storeDown();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewGroup kept = activity.findViewById(R.id.home_content);
            waitFor(() -> kept.getChildCount() == 4);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.home_refresh).getVisibility());
        } finally {
            System.setProperty("store.url", url);
        }
    }

    /** Points the app at a port where nothing answers; gives the store's URL back. */
    static String storeDown() throws Exception {
        String url = System.getProperty("store.url");
        // Port 0 makes the socket bind any free port; try-with-resources closes it right after, so
        // nothing listens there and connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("store.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        return url;
    }
}
