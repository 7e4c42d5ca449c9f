/*
 * Holds two int counts, each of which is zero when missing from the response.
 */
package com.telrerio.passenger.bean;

/**
 * 礼品卡、优惠券张数。
 */
public class GiftCouponCountBean {

    private int giftCardCount;
    private int couponsCount;

    public int getGiftCardCount() {
        return giftCardCount;
    }

    public int getCouponsCount() {
        return couponsCount;
    }
}
