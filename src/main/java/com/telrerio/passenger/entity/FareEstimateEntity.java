/*
 * Groups a fare estimate's price parts, distance, duration, car type, order type, booking time and
 * city code into one Serializable object. It is filled by an eleven-argument constructor and then
 * read or changed through getters and setters. Nothing here adds the price parts into a total or
 * checks any value. The field names match the corresponding ones in
 * ServerCarTypeAndPriceBean.OrderPriceBean, though estimatePenPrice is a double here and an int
 * there.
 */
package com.telrerio.passenger.entity;

import java.io.Serializable;

/**
 * function:预估车费
 */
public class FareEstimateEntity implements Serializable {
    private double estimateInitiatePrice; //起步价起步里程
    private double estimateMileagePrice; //起步里程费
    private double estimateDurationPrice; //时长费
    /**
     * An int while the other prices are doubles, so a deduction with a fraction must be rounded or
     * truncated by whoever builds this object.
     */
    private int estimateCouponsDeduction; //优惠卷抵扣
    private double estimateMileageKilometre; //预估里程
    private double estimateDuration; //预估时长
    private double estimatePenPrice; //罚款费
    /**
     * serveCarType and orderType are plain ints; no allowed range is enforced here.
     */
    private int serveCarType;
    private int orderType;
    //约车时间
    private String useCarDate;
    /**
     * useCarDate and cityCode are plain Strings with no format check, so any text is accepted and
     * leading zeros in a code are kept.
     */
    private String cityCode;

    /**
     * Arguments are positional, and the first seven are all numbers, six of them doubles. Passing
     * two in the wrong order compiles and stores the values in the wrong fields, so follow the
     * field order above.
     */
    public FareEstimateEntity(double estimateInitiatePrice, double estimateMileagePrice, double estimateDurationPrice, int estimateCouponsDeduction, double estimateMileageKilometre, double estimateDuration, double estimatePenPrice, int serveCarType, int orderType, String useCarDate, String cityCode) {
        this.estimateInitiatePrice = estimateInitiatePrice;
        this.estimateMileagePrice = estimateMileagePrice;
        this.estimateDurationPrice = estimateDurationPrice;
        this.estimateCouponsDeduction = estimateCouponsDeduction;
        this.estimateMileageKilometre = estimateMileageKilometre;
        this.estimateDuration = estimateDuration;
        this.estimatePenPrice = estimatePenPrice;
        this.serveCarType = serveCarType;
        this.orderType = orderType;
        this.useCarDate = useCarDate;
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getEstimatePenPrice() {
        return estimatePenPrice;
    }

    public void setEstimatePenPrice(double estimatePenPrice) {
        this.estimatePenPrice = estimatePenPrice;
    }

    public double getEstimateMileageKilometre() {
        return estimateMileageKilometre;
    }

    public void setEstimateMileageKilometre(double estimateMileageKilometre) {
        this.estimateMileageKilometre = estimateMileageKilometre;
    }

    public double getEstimateDuration() {
        return estimateDuration;
    }

    public void setEstimateDuration(double estimateDuration) {
        this.estimateDuration = estimateDuration;
    }

    public double getEstimateInitiatePrice() {
        return estimateInitiatePrice;
    }

    public void setEstimateInitiatePrice(double estimateInitiatePrice) {
        this.estimateInitiatePrice = estimateInitiatePrice;
    }

    public double getEstimateMileagePrice() {
        return estimateMileagePrice;
    }

    public void setEstimateMileagePrice(double estimateMileagePrice) {
        this.estimateMileagePrice = estimateMileagePrice;
    }

    public double getEstimateDurationPrice() {
        return estimateDurationPrice;
    }

    public void setEstimateDurationPrice(double estimateDurationPrice) {
        this.estimateDurationPrice = estimateDurationPrice;
    }

    public int getEstimateCouponsDeduction() {
        return estimateCouponsDeduction;
    }

    public void setEstimateCouponsDeduction(int estimateCouponsDeduction) {
        this.estimateCouponsDeduction = estimateCouponsDeduction;
    }

    public int getServeCarType() {
        return serveCarType;
    }

    public void setServeCarType(int serveCarType) {
        this.serveCarType = serveCarType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getUseCarDate() {
        return useCarDate;
    }

    public void setUseCarDate(String useCarDate) {
        this.useCarDate = useCarDate;
    }
}
