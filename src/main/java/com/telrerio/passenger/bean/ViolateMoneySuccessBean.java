/*
 * Holds one double amount, so an absent field also reads as zero.
 */
package com.telrerio.passenger.bean;

/**
 * 取消订单应付的违约金，0 = 无责取消。
 */
public class ViolateMoneySuccessBean {

    private double amount;

    public double getAmount() {
        return amount;
    }
}
