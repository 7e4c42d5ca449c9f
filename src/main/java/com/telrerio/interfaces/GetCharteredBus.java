/*
 * Parameterless Retrofit endpoint that fetches GET_CHARTERED_BUS into a GetCharteredBusBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.GetCharteredBusBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface GetCharteredBus {
    @POST(NetConfig.GET_CHARTERED_BUS)
    Call<GetCharteredBusBean> call();
}
