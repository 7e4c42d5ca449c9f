// Stand-in for JPush's notification message (cn.jpush.android.api.NotificationMessage).
package cn.jpush.android.api;

/**
 * Only icon and extras here, while JPush's also carries title, content and more.
 */
public class NotificationMessage {
    public String notificationLargeIcon = "";
    /** JSON extras of the notification. */
    public String notificationExtras = "";
}
