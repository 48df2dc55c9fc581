package unnamed;

/**
 * The push service's base: Firebase hands each message to onMessageReceived here, which reads it
 * through the app's own RemoteMessage (its raw bundle, notification part and data).
 */
public abstract class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage message) {
        // The library's message is turned into an Intent and its extras bundle wraps the app's
        // RemoteMessage, so subclasses override the second onMessageReceived instead.
        onMessageReceived(new RemoteMessage(message.toIntent().getExtras()));
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
