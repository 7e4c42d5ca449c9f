/*
 * Lists a user's gift cards from GET_USER_GIFTCARDS_List, sending an isCanUse int with the session
 * and user, and parses a GetUserGiftCardsListBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.GetUserGiftCardsListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetUserGiftCardsList {
    @POST(NetConfig.GET_USER_GIFTCARDS_List)
    Call<GetUserGiftCardsListBean> call(@Query("sessionId") String sessionId,
                                        @Query("usid") int usid,
                                        @Query("isCanUse") int isCanUse);
}
