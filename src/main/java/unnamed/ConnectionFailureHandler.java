package unnamed;

import java.util.Set;

public final class ConnectionFailureHandler implements ConnectionResultCallback {
   public final ConnectionHub hub;
   public RequestHandle currentRequest;
   public Set pendingTokens;
   public boolean inProgress;
   public final ApiClient callbacks;
   public final ClientKey clientKey;

   public ConnectionFailureHandler(ConnectionHub hub,
                                   ApiClient callbacks,
                                   ClientKey clientKey) {
      this.hub = hub;
      this.currentRequest = null;
      this.pendingTokens = null;
      this.inProgress = false;
      this.callbacks = callbacks;
      this.clientKey = clientKey;
   }

   @Override
   public final void onConnectionResult(AuthResult failure) {
      // The failure is posted to the hub's handler, so it is processed later on that handler's
      // thread, never inline.
      hub.handler.post(new ResponseDispatcher(this, failure, (byte) 8));
   }

   public final void reportSignInFailure(AuthResult failure) {
      java.util.Map keyMap = hub.clients;
      Object key = clientKey;
      ClientConnection entry = (ClientConnection) keyMap.get(key);
      // A clientKey no longer in hub.clients makes this a no-op.
      if (entry != null) {
         EmojiInputHelper.checkHandlerThread(entry.hub.handler);
         ApiClient client = entry.client;
         String msg = "onSignInFailed for " + client.getClass().getName() + " with " + failure;
         // The client is disconnected before the entry is told of the failure.
         client.disconnect(msg);
         entry.onConnectionFailed(failure, null);
      }
   }
}
