// Stand-in for the JPush client SDK's entry point (cn.jpush.android.api.JPushInterface): there is no push
// service here, so init and the alias calls only record what they are given (read by tests); a push is
// delivered by sending a broadcast: one of the ACTION_* actions to a plain BroadcastReceiver, or
// JPushMessageReceiver.ACTION_RECEIVE_MESSAGE to a JPushMessageReceiver (see there).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** Bundle key of the JSON extras of a message or notification. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** Application context given to init, null before. */
    public static Context initContext;
    /** Last alias set (null after deleteAlias) and the sequence of the last alias call. */
    public static String alias;
    public static int aliasSequence = -1;

    public static void init(Context context) {
        initContext = context.getApplicationContext();
    }

    /**
     * No result reaches onAliasOperatorResult afterwards, unlike the SDK, which reports each alias
     * call there.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        aliasSequence = sequence;
    }

    /** For TagAliasOperatorHelper's delete action (3). */
    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        aliasSequence = sequence;
    }
}
