/*
 * Holds a single info string, which this class passes on unparsed.
 */
package com.telrerio.passenger.bean;

/**
 * 支付/充值下单结果：info 为支付宝订单串，或微信支付参数的 JSON（WxRechargeBean）。
 */
public class WxAliPayBean {

    private String info;

    public String getInfo() {
        return info;
    }
}
