// Stand-in for JPush's receiver base class (cn.jpush.android.service.JPushMessageReceiver): declared for the SDK's
// action ACTION_RECEIVE_MESSAGE, it turns that broadcast (extra EXTRA_KIND: JPushInterface.ACTION_MESSAGE_RECEIVED,
// the default, ACTION_NOTIFICATION_RECEIVED or ACTION_NOTIFICATION_OPENED; JPushInterface.EXTRA_EXTRA) into the
// callbacks the app overrides, so a run delivers a push by sending that broadcast.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    /** Intent extra carrying a notification's large icon. */
    public static final String EXTRA_NOTIFICATION_LARGE_ICON = "cn.jpush.android.NOTIFICATION_LARGE_ICON";
    /** The action the SDK calls its receivers with, and the extra that says what came. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        String action = intent.hasExtra(EXTRA_KIND) ? intent.getStringExtra(EXTRA_KIND) : JPushInterface.ACTION_MESSAGE_RECEIVED;
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.extra = extras;
            onMessage(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)
                || JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage message = new NotificationMessage();
            if (extras != null) message.notificationExtras = extras;
            String icon = intent.getStringExtra(EXTRA_NOTIFICATION_LARGE_ICON);
            if (icon != null) message.notificationLargeIcon = icon;
            if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
                onNotifyMessageArrived(context, message);
            } else {
                onNotifyMessageOpened(context, message);
            }
        }
    }

    /**
     * Never called by this stub, while the JPush SDK calls onConnected and onRegister itself.
     */
    public void onConnected(Context context, boolean isConnected) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    /**
     * Alias, tag and mobile number results never arrive here, unlike the SDK.
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
