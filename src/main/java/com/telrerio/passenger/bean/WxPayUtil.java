/*
 * Starts a payment through one of two SDKs. wxPay fills a WeChat PayReq from a WxRechargeBean and
 * hands it to WeChat without waiting for a result. toAliPay runs the blocking Alipay payV2 call on
 * a new thread and sends the result map to the static mHandler, which posts a PayDone MessageEvent
 * on EventBus only for status 9000.
 */
package com.telrerio.passenger.bean;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.wxapi.PayResult;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WxPayUtil {

    /**
     * Built with the no-argument Handler constructor during class initialisation, so it binds to
     * the Looper of whichever thread first touches WxPayUtil. That thread must have a Looper, such
     * as the main thread, or creation throws.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Reached only for status 9000; any other status posts nothing, so
                        // EventBus subscribers hear only of success.
                        EventBus.getDefault().post(new MessageEvent("PayDone"));
                    }

                    break;
                }
                default:
                    // Any message other than SDK_PAY_FLAG that reaches this handler throws on the
                    // handler's thread.
                    throw new IllegalStateException("Unexpected value: " + msg.what);
            }
        }

        ;
    };
    static final int SDK_PAY_FLAG = 1001;

    /**
     * 微信充值
     */
    public static void wxPay(Context context, WxRechargeBean response) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        // The API was created with a null app id, so it is registered here with the response's
        // appid before the request is sent.
        msgApi.registerApp(response.getAppid());
        PayReq request = new PayReq();
        request.appId = response.getAppid();
        request.partnerId = response.getPartnerid();
        request.prepayId = response.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = response.getNoncestr();
        request.timeStamp = response.getTimestamp();
        request.sign = response.getSign();
        //前面勿修改
        msgApi.sendReq(request);
        //在支付之前，如果应用没有注册到微信，应该先调用mWxApi.registerApp(appId) 将应用注册到微信
    }


    /**
     * 支付宝支付业务
     */
    public static void toAliPay(Activity activity, String ordersInfo) {
        final String orderInfo = ordersInfo;   // 订单信息

        // payV2 blocks until the user finishes in Alipay, so it runs off the calling thread, and
        // its result comes back through mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
