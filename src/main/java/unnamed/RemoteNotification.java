/*
 * Reads title and body once, at construction, from the params under the keys title and body.
 */
package unnamed;

/** A push message's notification part: its title and body. */
public final class RemoteNotification {
    public final Object title;
    public final Object body;

    public RemoteNotification(NotificationParams params) {
        this.title = params.getString("title");
        this.body = params.getString("body");
    }
}
