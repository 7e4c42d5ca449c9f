/*
 * Turns JPush custom messages about the tracked ride into app events. onReceive parses the message
 * extras, and only when the pushed order id equals the static rideorderid does it ask the server
 * for that order. The asynchronous reply supplies the service type stid, and sendValue then maps
 * the pushed event code to a new osid and an EventBus MessageEvent. rideid, rideorderid and osid
 * are public statics shared across the app process. Notification broadcasts do nothing beyond
 * printing.
 */
package com.telrerio.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.telrerio.bean.JContentBean;
import com.telrerio.bean.OrderInfoBase;
import com.telrerio.interfaces.OrderInfo;
import com.telrerio.others.MessageEvent;
import com.telrerio.passenger.MainActivity;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = JPushReceiver.class.getSimpleName();
    public static int rideid;
    /**
     * Order id a push must match before it is acted on.
     */
    public static String rideorderid = "";
    /**
     * Order state set by sendValue from the event code and the service type; some codes leave it
     * unchanged.
     */
    public static int osid;
    /**
     * Service type of the tracked order, filled from the order-info reply just before sendValue
     * reads it.
     */
    private int stid;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "onReceive: ==========");
        Bundle bundle = intent.getExtras();
        // requireNonNull makes a broadcast without an action throw instead of falling through the
        // switch.
        switch (Objects.requireNonNull(intent.getAction())) {
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                System.out.println();
                break;
            case JPushInterface.ACTION_MESSAGE_RECEIVED:
                String msg = Objects.requireNonNull(bundle).getString(JPushInterface.EXTRA_EXTRA);
                try {
                    JSONObject msgData = new JSONObject(msg);
                    // isNull is true both when jgContent is absent and when it is JSON null, so
                    // such messages are skipped.
                    if (!msgData.isNull("jgContent")) {
                        String jgStr = msgData.getString("jgContent");
                        JContentBean jc = new Gson().fromJson(jgStr, JContentBean.class);
                        // Pushes for any order other than the tracked one are ignored.
                        if (rideorderid.equals(jc.getRideorderid())) {
                            int eventCode = jc.getKey1();
                            // The lookup is asynchronous: the two assignments below run before the
                            // reply arrives, and sendValue runs later from the callback.
                            requestOrderInfo(rideorderid, eventCode);
                            rideorderid = jc.getRideorderid();
                            rideid = jc.getRideid();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case JPushInterface.ACTION_NOTIFICATION_OPENED:
                System.out.println();
                break;
        }
    }

    /**
     * 根据极光推送信息中的通知码分情况发送通知
     *
     * @param eventCode 通知码int 类型
     */
    private void sendValue(int eventCode) {
        Log.e(TAG, "sendValue: " + eventCode);

        // stid 0 and any other stid map codes differently. For code 2, osid becomes 3 versus 8;
        // for code 5, osid stays unchanged versus 6; code 15 posts driver_passenger with osid 3
        // only when stid is non-zero. For example, stid 2 and code 2 set osid to 8 and post
        // order_recepted. Codes without a case do nothing.
        if (stid == 0) {
            switch (eventCode) {
                case 1:
                    osid = 5;
                    EventBus.getDefault().post(new MessageEvent("begin_service"));
                    break;
                case 2:
                    osid = 3;
                    EventBus.getDefault().post(new MessageEvent("order_recepted"));
                    break;
                case 3:
                    osid = 9;
                    EventBus.getDefault().post(new MessageEvent("order_finished_unpay"));
                    break;

                case 5:
                    EventBus.getDefault().post(new MessageEvent("order_finished_airport"));
                    break;
                case 9:
                    EventBus.getDefault().post(new MessageEvent("driver_arrived"));
                    break;

                case 15:
                    break;
            }

        } else {
            switch (eventCode) {
                case 1:
                    osid = 5;
                    EventBus.getDefault().post(new MessageEvent("begin_service"));
                    break;
                case 2:
                    osid = 8;
                    EventBus.getDefault().post(new MessageEvent("order_recepted"));
                    break;
                case 3:
                    osid = 9;
                    EventBus.getDefault().post(new MessageEvent("order_finished_unpay"));
                    break;

                case 5:
                    osid = 6;
                    EventBus.getDefault().post(new MessageEvent("order_finished_airport"));

                    break;
                case 9:
                    EventBus.getDefault().post(new MessageEvent("driver_arrived"));
                    break;

                case 17:
                    break;
                case 15:
                    osid = 3;
                    EventBus.getDefault().post(new MessageEvent("driver_passenger"));
                    break;
            }

        }

    }

    /**
     * Builds the request from the retrofit and sessionId statics in MainActivity, so both must be
     * set before a push arrives; the two constant 1 arguments are passed as they stand.
     */
    public void requestOrderInfo(String rideorderid, final int eventCode) {
        Retrofit retrofit = MainActivity.retrofit;
        OrderInfo orderState = retrofit.create(OrderInfo.class);
        Call<OrderInfoBase> call = orderState.call(MainActivity.sessionId, 1, 1, rideorderid);
        call.enqueue(new Callback<OrderInfoBase>() {
            @Override
            public void onResponse(@NonNull Call<OrderInfoBase> call, @NonNull Response<OrderInfoBase> response) {
                // A non-2xx reply, a ret other than 200 or a network failure ends the flow with no
                // event posted.
                if (response.isSuccessful()) {
                    OrderInfoBase bean = response.body();
                    if (Objects.requireNonNull(bean).getRet() == 200) {
                        // Only the first ride in the list is read; an empty list throws here.
                        stid = bean.getData().getDatabody().getRideInfoList().get(0).getStid();
                        sendValue(eventCode);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderInfoBase> call, @NonNull Throwable t) {
                System.out.println(t.toString());
            }
        });
    }
}
