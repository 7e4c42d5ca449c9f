/*
 * Retrofit endpoint on CUSTOMER_ALL_RIDE that pages a session's orders between begintime and
 * endtime strings, the same path OrderInfo and MyOrderLal query by rideorderid instead.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.OrderInfoBase;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyOrderList {
    @POST(NetConfig.CUSTOMER_ALL_RIDE)
    Call<OrderInfoBase> call(@Query("sessionId") String sessionId,
                              @Query("start") int start,
                              @Query("limit") int limit,
                              @Query("begintime") String begintime,
                              @Query("endtime") String endtime);

}
