/*
 * Starts MainActivity through Robolectric's full lifecycle and waits until the store has filled
 * the home chips. It then prints a header and the text of every shown TextView, depth-first.
 */
package cl.renmezo.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): HandawerApp and MainActivity as Android starts them, against the store's
 * replacement, then the texts of the screen's visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends StoreTest {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup chips = activity.findViewById(R.id.home_chips);
        waitFor(() -> chips.getChildCount() > 0);
        // The header names the activity and the store address taken from the store.url system
        // property.
        System.out.println("== " + activity.getClass().getSimpleName() + " (store " + System.getProperty("store.url") + ")");
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped; a TextView's own children are still walked when it is also a
        // ViewGroup.
        if (view instanceof TextView text && text.getText().length() > 0) {
            System.out.println(text.getText());
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
