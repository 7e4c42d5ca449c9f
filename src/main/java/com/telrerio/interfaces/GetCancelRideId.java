/*
 * Posts a session and user id to GET_USER_INFO_RIDE_SERVICE and parses the reply into a
 * GetCancelRideIdBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.GetCancelRideIdBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetCancelRideId {
    @POST(NetConfig.GET_USER_INFO_RIDE_SERVICE)
    Call<GetCancelRideIdBean> call(@Query("sessionId") String sessionId,
                                                 @Query("usid") int usid);
}
