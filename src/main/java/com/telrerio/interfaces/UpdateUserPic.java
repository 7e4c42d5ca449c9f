/*
 * Declares a Retrofit multipart POST that uploads a user's picture. Only the file part goes in the
 * body; session and user id stay in the query string.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.BaseBean;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 更新用户头像
 */
public interface UpdateUserPic {
    @Multipart
    @POST("app/userInfoUpdate.ssm")
    Call<BaseBean> call(@Query("sessionId") String sessionId, @Query("usid") int usid, @Part MultipartBody.Part filePic);
}
