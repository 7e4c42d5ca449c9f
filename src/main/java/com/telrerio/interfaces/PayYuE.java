/*
 * Retrofit endpoint that POSTs an order payment to NetConfig.USER_PAY_ORDER, sending every
 * argument as a URL query parameter, not in a body. The response is read as PayYuEBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.PayYuEBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayYuE {
    /**
     * rideid is a boxed Integer here; Retrofit leaves out a query parameter whose value is null,
     * which also applies to Coupons_id.
     */
    @POST(NetConfig.USER_PAY_ORDER)
    Call<PayYuEBean> call(@Query("sessionId") String sessionId,
                          @Query("usid") int usid,
                          @Query("rideid") Integer rideid,
                          @Query("pmtid") int pmtid,
                          @Query("body") String body,
                          @Query("detail") String detail,
                          @Query("LinePrice") double LinePrice,
                          @Query("balancePayJinE") double balancePayJinE,
                          @Query("CouponsDiscountJinE") double CouponsDiscountJinE,
                          @Query("GiftCardDiscountJinE") double GiftCardDiscountJinE,
                          @Query("Coupons_id") String Coupons_id);
}
