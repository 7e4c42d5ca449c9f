/*
 * Retrofit endpoint that submits a gift card code and its password, with session and user, to
 * ACTIVATE_GIFTCARDS and parses an ActivateGiftCardsBean; the values travel as URL query
 * parameters.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.ActivateGiftCardsBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ActivateGiftCards {
    @POST(NetConfig.ACTIVATE_GIFTCARDS)
    Call<ActivateGiftCardsBean> call(@Query("sessionId") String sessionId,
                                     @Query("usid") int usid,
                                     @Query("GiftCardCode") String GiftCardCode,
                                     @Query("GiftCardPwd") String GiftCardPwd);
}
