/*
 * Fetches a DriverMsgBean for one rideorderid within a session from GET_DRIVER_MSG.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.DriverMsgBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetDriverMsg {
    @POST(NetConfig.GET_DRIVER_MSG)
    Call<DriverMsgBean> call(@Query("sessionId") String sessionId,
                             @Query("rideorderid") String rideorderid);
}
