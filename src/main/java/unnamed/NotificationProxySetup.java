/*
 * Runnable that configures the notification delegate when the calling uid is the app's own. It
 * first records in the messaging preferences that proxy notifications were initialized, then
 * installs or removes the delegate. A caller with another uid only gets an error logged. The
 * TaskCompletionSource is completed with null in every case, so anyone waiting on its task is
 * released whether setup succeeded, was refused or threw.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

public final class NotificationProxySetup implements Runnable {
    public final Context context;
    public final com.google.android.gms.tasks.TaskCompletionSource taskSource;
    public final boolean useProxy;

    public NotificationProxySetup(Context context, boolean useProxy, com.google.android.gms.tasks.TaskCompletionSource taskSource) {
        this.context = context;
        this.useProxy = useProxy;
        this.taskSource = taskSource;
    }

    @Override
    public final void run() {
        boolean isOwnProcess;
        Context context = this.context;
        com.google.android.gms.tasks.TaskCompletionSource taskSource = this.taskSource;
        try {
            isOwnProcess = false;
            // Outside a binder call, Binder.getCallingUid returns this process's own uid, so a
            // direct local run passes this check.
            if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                isOwnProcess = true;
            }
            if (!isOwnProcess) {
                Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
            } else {
                // The flag is saved before the delegate is changed, so it stays true even if the
                // NotificationManager calls below throw.
                SharedPreferences.Editor edit = AppUtils.getMessagingPrefs(context).edit();
                edit.putBoolean("proxy_notification_initialized", true);
                edit.apply();
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                if (this.useProxy) {
                    NotificationUtils.setProxyDelegate(notificationManager);
                } else {
                    // A delegate naming any other package is left in place.
                    if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                        NotificationUtils.clearProxyDelegate(notificationManager);
                    }
                }
            }
        } finally {
            taskSource.setResult(null);
        }
    }
}
