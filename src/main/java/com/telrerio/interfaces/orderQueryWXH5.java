/*
 * Declares a Retrofit POST call that sends out_trade_no as a URL query parameter and parses the
 * reply into QueryWXH5Bean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.QueryWXH5Bean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface orderQueryWXH5 {
    @POST(NetConfig.QUERY_WXH5)
    Call<QueryWXH5Bean> call(@Query("out_trade_no") String out_trade_no);
}
