/*
 * Retrofit endpoint that cancels the ride with the given rideid, sending a cancel reason and
 * ocremarks text along with the session, and parses a BaseBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.BaseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CancelOrder {
    @POST(NetConfig.CUSTOMER_CANCEL_RIDE)
    Call<BaseBean> call(@Query("sessionId") String sessionId,
                            @Query("rideid") int rideid,
                            @Query("cancelReason") String cancelReason,
                            @Query("ocremarks") String ocremarks);
}
