/*
 * Write-only request body: five string fields with setters and no getters, so only serialization
 * reads them. Any field that is never set stays null.
 */
package com.telrerio.passenger.bean;

/**
 * 下单请求体；info / sign 取自询价结果。
 */
public class OrderCreateBodyBean {

    private String useCarDate;
    private String useCarDemand;
    private String info;
    private String sign;
    private String flightNumber;

    public void setUseCarDate(String useCarDate) {
        this.useCarDate = useCarDate;
    }

    public void setUseCarDemand(String useCarDemand) {
        this.useCarDemand = useCarDemand;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }
}
