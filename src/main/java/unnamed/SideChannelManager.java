/*
 * Fetches the notification service once and routes messages to it through a main-thread handler.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Posts the notifications handed to the side channel, one after the other on the main thread. */
public final class SideChannelManager {
    public final Handler mHandler;

    public SideChannelManager(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.mHandler = new Handler(Looper.getMainLooper(), message -> {
            NotifyTask task = (NotifyTask) message.obj;
            // Uses a null tag and the task's id, so a later task with the same id replaces this
            // notification; message.obj must be a NotifyTask.
            manager.notify(null, task.id, task.notification);
            return true;
        });
    }
}
