/*
 * Posts a latitude and longitude, both as strings, for a session and user to ADD_USER_LOCATION,
 * expecting a BaseBean back.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddUserLocation {
    @POST(NetConfig.ADD_USER_LOCATION)
    Call<BaseBean> call(@Query("sessionId") String sessionId,
                       @Query("usid") int usid,
                       @Query("latitude") String latitude,
                       @Query("longitude") String longitude);
}
