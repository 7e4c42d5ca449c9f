/*
 * Retrofit endpoint that lists the detail entries of one gift card, chosen by giftCardInfoID, for
 * a session and user, returning a GetGiftCardDetailsListByGiftCardInfoIDBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.GetGiftCardDetailsListByGiftCardInfoIDBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetGiftCardDetailsListByGiftCardInfoID {
    @POST(NetConfig.GIFTCARDS_DETAILS_LIST)
    Call<GetGiftCardDetailsListByGiftCardInfoIDBean> call(@Query("sessionId") String sessionId,
                                                          @Query("usid") int usid,
                                                          @Query("giftCardInfoID") int giftCardInfoID);
}
