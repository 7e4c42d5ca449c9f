// Stand-in for JPush's custom (in-app) message (cn.jpush.android.api.CustomMessage).
package cn.jpush.android.api;

/**
 * Only the extras here, while JPush's also carries message, title and content type.
 */
public class CustomMessage {
    /** JSON extras of the message. */
    public String extra;
}
