/*
 * Checks MainActivity's start: the bottom navigation and the store home both show, with the home's
 * chips loaded from the store, and a start with a stored open count of 2 asks for the notification
 * permission.
 */
package cl.renmezo.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StoreTest {
    @Test
    public void startShowsBottomNavigationAndTheStoreHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_nav).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_refresh).getVisibility());
        ViewGroup chips = activity.findViewById(R.id.home_chips);
        ViewGroup blocks = activity.findViewById(R.id.home_content);
        // Chips and blocks arrive only after the store answers; the first chip's label comes from
        // that reply.
        waitFor(() -> chips.getChildCount() == 3 && blocks.getChildCount() > 0);
        assertEquals("Herramientas", ((TextView) chips.getChildAt(0)).getText().toString());
    }

    @Test
    public void thirdStartAsksForNotifications() {
        android.content.SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("handawer", 0);
        // Stored before the activity is built, so this start counts as the third; apply updates
        // the in-memory values at once.
        prefs.edit().putInt("open_count", 2).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper five seconds ahead, so work posted with a delay, such as the
        // permission request, has run.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
