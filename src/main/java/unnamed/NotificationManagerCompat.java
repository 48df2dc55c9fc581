/*
 * Wraps the NotificationManager looked up from the given context at construction. sLock and
 * sSideChannelManager are static, so all instances share one lock and one side-channel manager.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** The system's notification manager and the side channel shared by all callers. */
public final class NotificationManagerCompat {
    public static final Object sLock = new Object();
    public static SideChannelManager sSideChannelManager;
    public final Context mContext;
    public final NotificationManager mNotificationManager;

    public NotificationManagerCompat(Context context) {
        this.mContext = context;
        // Looked up once per instance, and the result is cast to NotificationManager.
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
