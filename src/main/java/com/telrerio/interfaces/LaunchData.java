/*
 * Sent without a session, this posts the separate and deviceType ints to LAUNCH_DATA and parses a
 * LaunchDataBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.LaunchDataBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LaunchData {
    @POST(NetConfig.LAUNCH_DATA)
    Call<LaunchDataBean> call(@Query("separate") int separate,
                              @Query("deviceType") int deviceType);
}
