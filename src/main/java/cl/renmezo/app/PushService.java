/*
 * Turns an incoming Firebase message that has a notification part into a local notification that
 * opens MainActivity. On a token refresh it asks the FirebaseMessaging singleton for the token.
 * onMessageReceived builds the notification part from the raw bundle when needed. It reduces the
 * bundle to a cached map of plain string extras, whose optional "url" entry becomes the launch
 * intent's data. The hash of the message id serves as both the PendingIntent request code and the
 * notification id. The built notification goes either to the system NotificationManager or, when
 * its extras ask for the side channel, to the shared SideChannelManager.
 */
package cl.renmezo.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import unnamed.ArrayMap;
import unnamed.BigTextStyle;
import unnamed.FirebaseMessagingService;
import unnamed.NotificationBuilder;
import unnamed.NotificationManagerCompat;
import unnamed.NotificationParams;
import unnamed.NotifyTask;
import unnamed.RemoteMessage;
import unnamed.RemoteNotification;
import unnamed.SideChannelManager;
import unnamed.SimpleArrayMap;

public final class PushService extends FirebaseMessagingService {
    @Override
    public final void onNewToken(String token) {
        // The singleton is fetched under a lock on its class; neither the passed token nor the
        // value getToken returns is used here.
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance();
        }
        instance.getToken();
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Bundle bundle = message.bundle;
        // The notification part is parsed lazily from the raw bundle.
        if (message.notification == null && NotificationParams.isNotification(bundle)) {
            message.notification = new RemoteNotification(new NotificationParams(bundle));
        }
        // Data-only messages end here and no notification is shown.
        RemoteNotification remote = message.notification;
        if (remote == null) {
            return;
        }
        NotificationManagerCompat notificationManagerCompatFrom = new NotificationManagerCompat(this);
        NotificationManager notificationManager = notificationManagerCompatFrom.mNotificationManager;
        // If notifications are disabled for the app nothing further happens, including the
        // data-map parsing below.
        if (notificationManager.areNotificationsEnabled()) {
            Intent flags = new Intent(this, MainActivity.class).addFlags(603979776);
            SimpleArrayMap mapOrDie = message.data;
            // The filtered map is stored back on the message, so it is built at most once per
            // message.
            if (mapOrDie == null) {
                // Keep only the string extras that are not Firebase/GCM metadata.
                BaseBundle data = message.bundle;
                ArrayMap arrayMap = new ArrayMap(0);
                for (String key : data.keySet()) {
                    Object value = data.get(key);
                    if (value instanceof String) {
                        String strValue = (String) value;
                        // Firebase bookkeeping keys are dropped, and any non-string value is
                        // skipped whatever its key; for example, a bundle holding "url" and "from"
                        // as strings yields a map with only "url".
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                                && !key.equals("message_type") && !key.equals("collapse_key")) {
                            arrayMap.put(key, strValue);
                        }
                    }
                }
                message.data = arrayMap;
                mapOrDie = arrayMap;
            }
            // A "url" entry becomes the intent's data URI; without it the intent just launches
            // MainActivity.
            String str = (String) mapOrDie.get("url");
            if (str != null) {
                flags.setData(Uri.parse(str));
            }
            BaseBundle messageBundle = message.bundle;
            String string = messageBundle.getString("google.message_id");
            if (string == null) {
                string = messageBundle.getString("message_id");
            }
            // The request code is the message id's hash, or 0 when neither id key exists, so
            // different ids normally get separate PendingIntents while all id-less messages share
            // code 0.
            PendingIntent activity = PendingIntent.getActivity(this, string != null ? string.hashCode() : 0, flags,
                    67108864 | 134217728);
            // Title and body come from the notification part; the body is also set as big text so
            // a long body can be expanded.
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, "novedades");
            notificationBuilder.notification.icon = 2131165371;
            notificationBuilder.color = getColor(2131034146);
            notificationBuilder.contentTitle = NotificationBuilder.prepareText((String) remote.title);
            notificationBuilder.contentText = NotificationBuilder.prepareText((String) remote.body);
            BigTextStyle bigTextStyle = new BigTextStyle();
            bigTextStyle.mBigText = NotificationBuilder.prepareText((String) remote.body);
            notificationBuilder.setStyle(bigTextStyle);
            notificationBuilder.contentIntent = activity;
            notificationBuilder.setAutoCancel(true);
            Notification notificationB = notificationBuilder.build();
            BaseBundle messageBundle2 = message.bundle;
            String string2 = messageBundle2.getString("google.message_id");
            if (string2 == null) {
                string2 = messageBundle2.getString("message_id");
            }
            // The same id lookup is repeated to get the notification id, so a later message with
            // an equal id replaces the earlier notification instead of stacking, and id-less
            // messages all replace each other under id 0.
            int iHashCode2;
            if (string2 != null) {
                iHashCode2 = string2.hashCode();
            } else {
                iHashCode2 = 0;
            }
            BaseBundle baseBundle = notificationB.extras;
            // Notifications flagged for the side channel are handed to the side channel manager instead.
            if (baseBundle != null && baseBundle.getBoolean("android.support.useSideChannel")) {
                NotifyTask notifyTask = new NotifyTask(notificationManagerCompatFrom.mContext.getPackageName(), iHashCode2, notificationB);
                // sLock guards the lazy creation of the static SideChannelManager, so callers
                // passing through here share one instance.
                synchronized (NotificationManagerCompat.sLock) {
                    SideChannelManager sideChannelManager = NotificationManagerCompat.sSideChannelManager;
                    if (sideChannelManager == null) {
                        sideChannelManager = new SideChannelManager(notificationManagerCompatFrom.mContext.getApplicationContext());
                        NotificationManagerCompat.sSideChannelManager = sideChannelManager;
                    }
                    sideChannelManager.mHandler.obtainMessage(0, notifyTask).sendToTarget();
                }
                // After the hand-off, the system manager cancels any notification it holds under
                // this id.
                notificationManager.cancel(null, iHashCode2);
                return;
            }
            notificationManager.notify(null, iHashCode2, notificationB);
        }
    }
}
