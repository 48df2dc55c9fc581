/*
 * Reads notification values from a push bundle. It tries the short "gcm.n." prefix first and falls
 * back to the long "gcm.notification." prefix.
 */
package unnamed;

import android.os.Bundle;

/** The notification keys of a push message's bundle ("gcm.n.*"). */
public final class NotificationParams {
    public final Bundle bundle;

    public NotificationParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public final String getString(String key) {
        String value = bundle.getString("gcm.n." + key);
        // For example, getString("title") reads gcm.n.title, and reads gcm.notification.title only
        // when that is absent.
        return value != null ? value : bundle.getString("gcm.notification." + key);
    }

    /** Whether the message carries a notification part. */
    public static boolean isNotification(Bundle bundle) {
        // The e flag must be exactly the text "1". A title or body under the short prefix also
        // counts, but the long-prefix title and body are not checked.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"))
                || bundle.getString("gcm.n.title") != null || bundle.getString("gcm.n.body") != null;
    }
}
