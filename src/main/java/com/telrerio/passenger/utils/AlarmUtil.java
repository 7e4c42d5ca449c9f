/*
 * Sends an alarm request for one order through the app's HTTP builder. alarm sets the endpoint and
 * the order number, ties a progress indicator to the activity and fires the post, and a success
 * needs no further handling.
 */
package com.telrerio.passenger.utils;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.bean.DefaultBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpFailure;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHRequest;
import com.telrerio.passenger.rxnet.LHResponse;

public class AlarmUtil {

    /**
     * Each call builds a fresh object; the class keeps no state, so any instance behaves the same.
     */
    public static AlarmUtil getInstance() {
        return new AlarmUtil();
    }

    /**
     * Posts the order number to the alarm endpoint with a progress indicator. A failure is shown
     * to the user as a toast.
     */
    public void alarm(Activity activity, String orderNo) {
        String url = HttpCode.ALARM;
        // The anonymous TypeToken keeps the generic LHResponse<DefaultBean> type, so the reply can
        // be parsed into it.
        HttpUtil.<DefaultBean>post("",new TypeToken<LHResponse<DefaultBean>>(){}.getType())
                .url(url)
                .param("orderNo", orderNo)
                .showProgress(activity)
                .onSuccess((LHRequest request, LHResponse<DefaultBean> response) -> {
                })

                .onFailure((HttpFailure failure) -> {
                    ToastUtils.showShortToast(activity, failure.getMsg());
                })

                .postrequest();

    }
}
