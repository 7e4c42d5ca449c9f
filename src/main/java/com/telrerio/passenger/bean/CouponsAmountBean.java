/*
 * Holds one double amount, which defaults to zero when it is absent from the data.
 */
package com.telrerio.passenger.bean;

/**
 * 优惠券可抵扣金额。
 */
public class CouponsAmountBean {

    private double amount;

    public double getAmount() {
        return amount;
    }
}
