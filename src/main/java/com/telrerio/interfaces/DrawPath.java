/*
 * Requests, for one rideorderid and user, a page of records from GET_USER_LAL_FOR_USER into a
 * DrawPathBean, with start and limit choosing the page.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.DrawPathBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DrawPath {
    @POST(NetConfig.GET_USER_LAL_FOR_USER)
    Call<DrawPathBean> call(@Query("sessionId") String sessionId,
                            @Query("usid") int usid,
                            @Query("rideorderid") String rideorderid,
                            @Query("start") int start,
                            @Query("limit") int limit);
}
