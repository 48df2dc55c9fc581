/*
 * Switches an activity from its launch theme to the app's regular theme; install must run before
 * the activity inflates its views for them to use that theme.
 */
package unnamed;

import android.app.Activity;

/**
 * The splash screen on Android 12+, which the system draws from the launch theme itself; install
 * only hands the activity its normal theme back.
 */
public class SplashScreenInstaller {
    public final Activity activity;

    public SplashScreenInstaller(Activity activity) {
        this.activity = activity;
    }

    public final void install() {
        activity.setTheme(cl.renmezo.app.R.style.Theme_Handawer);
    }
}
