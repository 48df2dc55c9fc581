/*
 * Collects notification values in public fields and two fluent setters, and build then copies them
 * into a platform Notification.Builder on channelId. The small icon comes from the icon of the
 * notification field, so callers set notification.icon before build. Each build starts a fresh
 * platform builder, so it can be called more than once, and no field is checked first.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** Builds a notification on a channel from its icon, colour, texts, style and tap intent. */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    /**
     * Only its icon is read, as the small icon in build.
     */
    public final Notification notification = new Notification();
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public BigTextStyle style;
    public boolean autoCancel;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Texts longer than 5120 characters are cut there. */
    public static CharSequence prepareText(CharSequence text) {
        // A 6000-character text comes back as its first 5120 characters. null and shorter texts
        // pass through unchanged.
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public final NotificationBuilder setStyle(BigTextStyle style) {
        this.style = style;
        return this;
    }

    public final NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public final Notification build() {
        // The Notification.Builder(Context, String) constructor needs API 26.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setColor(color)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setAutoCancel(autoCancel);
        // Without a style, only contentText is shown. With one, its mBigText becomes the expanded
        // text.
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.mBigText));
        }
        return builder.build();
    }
}
