/*
 * Holds a single double balance, which is zero when the field is absent.
 */
package com.telrerio.passenger.bean;

/**
 * 钱包余额。
 */
public class BalanceSuccessBean {

    private double balance;

    public double getBalance() {
        return balance;
    }
}
