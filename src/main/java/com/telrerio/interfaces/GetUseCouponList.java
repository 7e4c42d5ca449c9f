/*
 * Retrofit endpoint that pages a user's coupon list from GET_USER_COUPON_LIST into a
 * GetUseCouponListBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.GetUseCouponListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetUseCouponList {
    @POST(NetConfig.GET_USER_COUPON_LIST)
    Call<GetUseCouponListBean> call(@Query("sessionId") String sessionId,
                                    @Query("usid") int usid,
                                    @Query("start") int start,
                                    @Query("limit") int limit,
                                    @Query("stid") Integer stid);
}
