/*
 * Retrofit endpoint that posts session, user, stid and an OrderUseLimit double to
 * GET_USER_PROPE_FOR_PAY and parses a GetUserPropeForPayBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.GetUserPropeForPayBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetUserPropeForPay {
    /**
     * Retrofit drops rideid from the URL when it is null.
     */
    @POST(NetConfig.GET_USER_PROPE_FOR_PAY)
    Call<GetUserPropeForPayBean> call(@Query("sessionId") String sessionId,
                                      @Query("usid") int usid,
                                      @Query("stid") int stid,
                                      @Query("OrderUseLimit") double OrderUseLimit,
                                      @Query("rideid") Integer rideid);
}
