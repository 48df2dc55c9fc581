/*
 * Casts its argument to Activity and hands it to SplashScreenInstaller; any other object throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;

/** The splash screen before Android 12: the launch theme is swapped for the app theme. */
public final class DataStoreEditor extends SplashScreenInstaller {
    public DataStoreEditor(Object activity) {
        super((Activity) activity);
    }
}
