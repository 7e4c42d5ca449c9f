/*
 * Retrofit endpoint on CUSTOMER_ALL_RIDE with the same parameters as MyOrderLal: a session, start
 * and limit paging, and one rideorderid, returning an OrderInfoBase.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.OrderInfoBase;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderInfo {
    @POST(NetConfig.CUSTOMER_ALL_RIDE)
    Call<OrderInfoBase> call(@Query("sessionId") String sessionId,
                             @Query("start") int start,
                             @Query("limit") int limit,
                             @Query("rideorderid") String rideorderid);
}
