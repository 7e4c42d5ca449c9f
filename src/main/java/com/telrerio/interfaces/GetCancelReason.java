/*
 * Retrofit endpoint with no parameters that fetches the cancel reason list as a CancelReasonBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.CancelReasonBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface GetCancelReason {
    @POST(NetConfig.GET_CANCEL_REASON_LIST)
    Call<CancelReasonBean> call();
}
