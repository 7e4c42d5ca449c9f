/*
 * Retrofit endpoint with the same eight USER_RECHARGE parameters as RechargeWeChat, parsing the
 * reply as a RechargeZFBBean instead of a RechargeBean; the two doubles go out in Double.toString
 * form.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.RechargeZFBBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RechargeZFB {
    @POST(NetConfig.USER_RECHARGE)
    Call<RechargeZFBBean> call(@Query("sessionId") String sessionId,
                           @Query("usid") int usid,
                           @Query("uropaymentjine") double uropaymentjine,
                           @Query("uroreachjine") double uroreachjine,
                           @Query("signCo") String signCo,
                           @Query("pmtid") int pmtid,
                           @Query("body") String body,
                           @Query("detail") String detail);
}
