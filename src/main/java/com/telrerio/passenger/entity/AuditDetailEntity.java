/*
 * Holds one transaction record as text fields, plus the amount and a numeric trade type. Values
 * are set all at once through the constructor or one at a time through setters. It is
 * Serializable, and every field type it holds is itself serializable.
 */
package com.telrerio.passenger.entity;

import java.io.Serializable;

public class AuditDetailEntity implements Serializable {
    /**
     * A boxed Double, so it can be null; unboxing a null into a double, or doing arithmetic on it,
     * throws NullPointerException.
     */
    private Double transactionMoney;
    private String tradingHourText;
    private String associatedNum;
    private String tradeTypeText;
    private String businessTypeText;
    private String paymentTypeText;
    private String withdrawTypeText;
    /**
     * Kept alongside tradeTypeText but not tied to it, so changing one does not update the other.
     */
    private int tradeType;

    /**
     * The six String arguments come in field order, so swapping two of them still compiles and
     * silently stores text in the wrong field.
     */
    public AuditDetailEntity(Double transactionMoney, String tradingHourText, String associatedNum, String tradeTypeText, String businessTypeText, String paymentTypeText, String withdrawTypeText, int tradeType) {
        this.transactionMoney = transactionMoney;
        this.tradingHourText = tradingHourText;
        this.associatedNum = associatedNum;
        this.tradeTypeText = tradeTypeText;
        this.businessTypeText = businessTypeText;
        this.paymentTypeText = paymentTypeText;
        this.withdrawTypeText = withdrawTypeText;
        this.tradeType = tradeType;
    }

    public Double getTransactionMoney() {
        return transactionMoney;
    }

    public void setTransactionMoney(Double transactionMoney) {
        this.transactionMoney = transactionMoney;
    }

    public String getTradingHourText() {
        return tradingHourText;
    }

    public void setTradingHourText(String tradingHourText) {
        this.tradingHourText = tradingHourText;
    }

    public String getAssociatedNum() {
        return associatedNum;
    }

    public void setAssociatedNum(String associatedNum) {
        this.associatedNum = associatedNum;
    }

    public String getTradeTypeText() {
        return tradeTypeText;
    }

    public void setTradeTypeText(String tradeTypeText) {
        this.tradeTypeText = tradeTypeText;
    }

    public String getBusinessTypeText() {
        return businessTypeText;
    }

    public void setBusinessTypeText(String businessTypeText) {
        this.businessTypeText = businessTypeText;
    }

    public String getPaymentTypeText() {
        return paymentTypeText;
    }

    public void setPaymentTypeText(String paymentTypeText) {
        this.paymentTypeText = paymentTypeText;
    }

    public String getWithdrawTypeText() {
        return withdrawTypeText;
    }

    public void setWithdrawTypeText(String withdrawTypeText) {
        this.withdrawTypeText = withdrawTypeText;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }
}
