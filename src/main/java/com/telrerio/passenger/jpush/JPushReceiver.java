/*
 * Receives JPush callbacks and forwards selected custom messages to the app through the default
 * EventBus. onMessage parses the message's extra JSON into a JpushOrderMessage. sendValue then
 * reposts it as a new JpushOrderMessage, but only when its code is in a fixed set. Most other
 * callbacks only log and defer to the SDK's base behavior.
 */
package com.telrerio.passenger.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.ALog;
import com.google.gson.Gson;
import com.telrerio.passenger.bean.JpushOrderMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JPushReceiver extends JPushMessageReceiver {
    private static final String TAG = JPushReceiver.class.getSimpleName();
    /**
     * Holds the code of the most recent custom message that passed the null check. It is written
     * on every such message and is not reset between messages.
     */
    private String code;
    public static String nturl;
    public static String objectString;

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Logs the error code before the base handler runs and the whole message afterwards, so
        // both appear around the SDK's own handling.
        Log.i("jpush", "onAliasOperatorResult 1  errorcode = " + jPushMessage.getErrorCode());
        super.onAliasOperatorResult(context, jPushMessage);
        Log.i("jpush", "onAliasOperatorResult 2     jpushmessage" + jPushMessage.toString());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i("jpush", "onCheckTagOperatorResult");
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i("jpush", "onTagOperatorResult    jpushmessage" + jPushMessage.toString());
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // The JSON payload sits in the message's extra field rather than its main body.
        String message = customMessage.extra;
        ALog.e("1111111111111",message);
        // Gson returns null for a null or empty extra, and the following check catches that case.
        JpushOrderMessage orderMessage = new Gson().fromJson(message,JpushOrderMessage.class);
        // A message with no extra data or no code is no order message and is dropped.
        if (orderMessage == null || orderMessage.getCode() == null) {
            return;
        }
        this.code = orderMessage.getCode();
        String data = orderMessage.getData();
        // The code is known to be non-null here, which the switch in sendValue needs, because
        // switching on a null String throws NullPointerException.
        sendValue(code, data);

    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        String largeIcon = notificationMessage.notificationLargeIcon;
        // When the large icon is an empty string, the method returns before the base handler, so
        // the SDK's default handling for that notification is skipped.
        if (largeIcon.isEmpty()) return;

        super.onNotifyMessageArrived(context, notificationMessage);


    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);

        String extras = notificationMessage.notificationExtras;


        try {
            JSONObject jsonObject = new JSONObject(extras);
            String url = jsonObject.getString("url");
        } catch (Exception e) {

        }
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);

    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Only the codes 90001, 90008, 90009, 90010, 90011, 90013, 90014 and 90015 are posted. Any
     * other code, for example 90012, falls through the switch and is silently dropped. Each case
     * posts a fresh JpushOrderMessage with the same code and data to subscribers of the default
     * EventBus.
     */
    private void sendValue(String code, String data) {
        switch (code) {
            case "90001":
                EventBus.getDefault().post(new JpushOrderMessage(code, data)); //发送一个jpush消息
                break;
            case "90008":
                EventBus.getDefault().post(new JpushOrderMessage(code, data)); //发送一个jpush消息
                break;
            case "90009":
                EventBus.getDefault().post(new JpushOrderMessage(code, data)); //发送一个jpush消息
                break;
            case "90010":
                EventBus.getDefault().post(new JpushOrderMessage(code, data)); //发送一个jpush消息
                break;
            case "90011":
                EventBus.getDefault().post(new JpushOrderMessage(code, data)); //发送一个jpush消息
                break;
            case "90013":
                EventBus.getDefault().post(new JpushOrderMessage(code, data)); //发送一个jpush消息
                break;
            case "90014":
                EventBus.getDefault().post(new JpushOrderMessage(code, data)); //发送一个jpush消息
                break;
            case "90015":
                EventBus.getDefault().post(new JpushOrderMessage(code, data)); //发送一个jpush消息
                break;
        }
    }


}
