/*
 * Write-only recharge body with setters for six fields and no getters, so only serialization reads
 * the values.
 */
package com.telrerio.passenger.entity;

/**
 * 余额充值请求体。
 */
public class RechargeBodyEntity {

    /**
     * The amount is a double and is carried exactly as set, with no rounding here.
     */
    private double transactionMoney;
    /**
     * The string fields stay null until set, and the int fields left unset stay zero.
     */
    private String userId;
    /**
     * 1 = 微信，3 = 支付宝
     */
    private int withdrawType;
    private String userphone;
    /**
     * 充值固定为 6
     */
    private int tradeType;
    private String username;

    public void setTransactionMoney(double transactionMoney) {
        this.transactionMoney = transactionMoney;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
