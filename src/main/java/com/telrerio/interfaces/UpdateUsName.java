/*
 * Declares a Retrofit POST that renames a user, passing session, user id and the new name as query
 * parameters.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 更新用户名字
 */
public interface UpdateUsName {
    @POST("app/userInfoUsNameUpdate.ssm")
    Call<BaseBean> call(@Query("sessionId") String sessionId, @Query("usid") int usid, @Query("usname") String usname);
}
