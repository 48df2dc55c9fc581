/*
 * Both methods call NotificationManager.setNotificationDelegate, which needs API 29. Setting names
 * the delegate package, and clearing passes null.
 */
package unnamed;

import android.app.NotificationManager;

/** Hands the app's notifications to Google Play services as their delegate, or takes them back. */
public final class NotificationUtils {
    public static void setProxyDelegate(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearProxyDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }
}
