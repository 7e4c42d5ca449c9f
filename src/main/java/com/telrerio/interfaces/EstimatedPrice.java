/*
 * Sends a distance total, a time total, stid and wSericeTime to GET_RIDE_AMOUNT_ALL and parses an
 * EstimatedPriceBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.EstimatedPriceBean;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EstimatedPrice {
    /**
     * Retrofit turns the BigDecimal into its toString form for the query.
     */
    @POST(NetConfig.GET_RIDE_AMOUNT_ALL)
    Call<EstimatedPriceBean> call(@Query("distanceTotal") BigDecimal distanceTotal,
                                  @Query("timeTotal") long timeTotal,
                                  @Query("stid") int stid,
                                  @Query("wSericeTime") String wSericeTime);
}
