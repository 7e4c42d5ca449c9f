/*
 * Retrofit endpoint that pages records for one rideorderid from GET_DRIVER_LAL, narrowed by
 * begintime and endtime strings, and parses a DriverLalBean; unlike DrawPath it sends no usid.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.DriverLalBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetDriverLal {
    @POST(NetConfig.GET_DRIVER_LAL)
    Call<DriverLalBean> call(@Query("sessionId") String sessionId,
                             @Query("start") int start,
                             @Query("limit") int limit,
                             @Query("rideorderid") String rideorderid,
                             @Query("begintime") String begintime,
                             @Query("endtime") String endtime);
}
