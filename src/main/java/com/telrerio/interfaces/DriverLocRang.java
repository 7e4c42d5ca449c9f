/*
 * Retrofit endpoint, sent without a session id, that asks GET_DRIVER_LOC_RANG for a paged
 * DriverLocRangBean around a point given as latitude and longitude strings plus a rang value.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.DriverLocRangBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DriverLocRang {
    @POST(NetConfig.GET_DRIVER_LOC_RANG)
    Call<DriverLocRangBean> call(@Query("start") int start,
                            @Query("limit") int limit,
                            @Query("latitude") String latitude,
                            @Query("longitude") String longitude,
                            @Query("rang") int rang);
}
