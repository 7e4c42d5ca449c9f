/*
 * Declares a Retrofit POST that fetches one user's information by session and user id, parsed into
 * UserInformationBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.UserInformationBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 获取用户信息
 */
public interface UserInformation {
    @POST("app/getUserInfo.ssm")
    Call<UserInformationBean> call(@Query("sessionId") String sessionId, @Query("usid") int usid);
}
