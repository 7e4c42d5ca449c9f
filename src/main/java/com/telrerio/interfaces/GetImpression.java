/*
 * Parameterless Retrofit endpoint that fetches the impression list as an ImpressionListBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.ImpressionListBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface GetImpression {
    @POST(NetConfig.GET_IMPRESSION_LIST)
    Call<ImpressionListBean> call();
}
