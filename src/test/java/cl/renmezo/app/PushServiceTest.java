package cl.renmezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest extends StoreTest {
    static RemoteMessage message(String id, String title, String body, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("google.message_id", id);
        if (title != null) {
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        bundle.putString("url", url);
        return new RemoteMessage(bundle);
    }

    @Test
    public void messagePostsANotificationThatOpensItsLink() {
        PushService service = Robolectric.buildService(PushService.class).create().get();
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        service.onMessageReceived(message("m1", "Ofertas", "Hasta 20 %", "https://shop.example/ofertas"));
        Notification posted = shadowOf(manager).getNotification("m1".hashCode());
        assertEquals("novedades", posted.getChannelId());
        assertEquals("Ofertas", shadowOf(posted).getContentTitle().toString());
        assertEquals("Hasta 20 %", shadowOf(posted).getContentText().toString());
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("https://shop.example/ofertas", tap.getDataString());

        service.onMessageReceived(message("m1", "Ofertas", "Hasta 30 %", "https://shop.example/ofertas"));
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Hasta 30 %", shadowOf(shadowOf(manager).getNotification("m1".hashCode())).getContentText().toString());
    }

    @Test
    public void dataOnlyMessageOrNotificationsOffPostNothing() {
        PushService service = Robolectric.buildService(PushService.class).create().get();
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        service.onMessageReceived(message("m2", null, null, "https://shop.example/"));
        assertNull(shadowOf(manager).getNotification("m2".hashCode()));
        shadowOf(manager).setNotificationsEnabled(false);
        service.onMessageReceived(message("m3", "Ofertas", "Hasta 20 %", null));
        assertEquals(0, shadowOf(manager).size());
    }
}
