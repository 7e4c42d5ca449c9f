/*
 * Declares the Retrofit POST that sends a phone number and its SMS code for checking, reading back
 * a VerifySMSCodeBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.VerifySMSCodeBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 验证短信验证码
 */
public interface VerifySMSCode {
    /**
     * The session key here is spelled sessionID, unlike sessionId in the other endpoints; query
     * names must match the server exactly.
     */
    @POST("utils/smsLogin.ssm")
    Call<VerifySMSCodeBean> call(@Query("phoneNum") String phoneNumber,
                                 @Query("identifyCode") String verificationCode,
                                 @Query("sign") String sign,
                                 @Query("sessionID") String sessionId,
                                 @Query("userType") int userType,
                                 @Query("uscode") int uscode,
                                 @Query("deviceType") int deviceType);
}
