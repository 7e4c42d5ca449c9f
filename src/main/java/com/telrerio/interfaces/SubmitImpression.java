/*
 * Declares a Retrofit POST that submits an evaluation of a ride order. Driver id, score, selected
 * ids and free text all go as URL query parameters, and the reply parses into BaseBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SubmitImpression {

    @POST("app/insertUserforDriverPassenger.ssm ")
    Call<BaseBean> call(@Query("sessionId") String sessionId,
                        @Query("did") int did,
                        @Query("rideorderid") String orderId,
                        @Query("uadids") String impIds,
                        @Query("serviceScore") int serviceScore,
                        @Query("detail") String impContent);

}
