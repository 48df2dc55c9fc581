/*
 * Wraps a message bundle; notification and data start null.
 */
package unnamed;

import android.os.Bundle;

/** A push message: its raw bundle, its notification part and its data (both read on demand). */
public final class RemoteMessage {
    public final Bundle bundle;
    public RemoteNotification notification;
    public SimpleArrayMap data;

    public RemoteMessage(Bundle bundle) {
        // A null bundle becomes an empty one, so bundle is never null.
        this.bundle = bundle == null ? new Bundle() : bundle;
    }
}
