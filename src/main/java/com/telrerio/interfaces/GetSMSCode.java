/*
 * Sends a phone number and a sign value to GET_SMS and parses a GetSMSCodeBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.GetSMSCodeBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetSMSCode {
    @POST(NetConfig.GET_SMS)
    Call<GetSMSCodeBean> call(@Query("phoneNum") String phoneNum, @Query("sign") String sign);
}
