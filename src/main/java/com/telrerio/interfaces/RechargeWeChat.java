/*
 * Retrofit endpoint that posts a recharge to USER_RECHARGE with session, user, the uropaymentjine
 * and uroreachjine amounts, signCo, pmtid, and body and detail text, and parses a RechargeBean;
 * RechargeZFB sends the same parameters but parses a RechargeZFBBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.RechargeBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RechargeWeChat {
    @POST(NetConfig.USER_RECHARGE)
    Call<RechargeBean> call(@Query("sessionId") String sessionId,
                          @Query("usid") int usid,
                          @Query("uropaymentjine") double uropaymentjine,
                          @Query("uroreachjine") double uroreachjine,
                          @Query("signCo") String signCo,
                          @Query("pmtid") int pmtid,
                          @Query("body") String body,
                          @Query("detail") String detail);
}
