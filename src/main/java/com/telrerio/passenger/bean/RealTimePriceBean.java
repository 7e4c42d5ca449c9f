/*
 * Decodes, via Gson, one JSON snapshot of a running fee for an order. The snapshot carries the
 * order number, a driver position, realTime* fee components, waitPrice and the priceUp,
 * priceUpRegulation and third-party amounts. Only objectFromData builds instances from text. The
 * accessors read and write single fields and compute nothing, so no total here is derived from the
 * components.
 */
package com.telrerio.passenger.bean;

import com.google.gson.Gson;

public class RealTimePriceBean {
	/**
	 * 实时费用
	 */
	private double priceUp;
	/**
	 * 返回实时金额变化量
	 */
	private double priceUpRegulation;
	/**
	 * 返回司机和乘客在计程规定时间后订单订单的计程费用
	 */
	private double thirdpartyPrice;
	/**
	 * Key casing matters: this field needs thirdPartyDeduction with a capital P, while the field
	 * above needs thirdpartyPrice in lower case. A key in the other casing leaves the field at
	 * 0.0.
	 */
	private double thirdPartyDeduction;
	/**
	 * Null when absent. It is the only field here that ties a snapshot to a specific order.
	 */
	private String orderNumber;
    /**
     * The driver position stays 0.0 when the keys are missing, which reads the same as a real zero
     * coordinate.
     */
    private double driverLongitude;
    private double driverLatitude;
	/**
	 * realTimePrice is stored as sent. Nothing here checks that it equals the sum of the realTime*
	 * components below; for example, components of 8.0 and 4.5 are not combined into 12.5.
	 */
	private double realTimePrice;
    private double realTimeInitiateKilometre;
    private double realTimeInitiatePrice;
    private double realTimeMileageKilometre;
    private double realTimeMileagePrice;
    private double realTimeDuration;
    private double realTimeDurationPrice;
    private double realTimePenPrice;
    /**
     * waitPrice has no realTime prefix, so the JSON key must be exactly waitPrice.
     */
    private double waitPrice;


	/**
	 * Creates a new Gson per call. Null input yields null, malformed JSON throws
	 * JsonSyntaxException, and keys with no matching field are ignored.
	 */
	public static RealTimePriceBean objectFromData(String str) {

		return new Gson().fromJson(str, RealTimePriceBean.class);
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public double getDriverLongitude() {
		return driverLongitude;
	}

	public void setDriverLongitude(double driverLongitude) {
		this.driverLongitude = driverLongitude;
	}

	public double getDriverLatitude() {
		return driverLatitude;
	}

	public void setDriverLatitude(double driverLatitude) {
		this.driverLatitude = driverLatitude;
	}

	public double getRealTimePrice() {
		return realTimePrice;
	}

	public void setRealTimePrice(double realTimePrice) {
		this.realTimePrice = realTimePrice;
	}

	public double getRealTimeInitiateKilometre() {
		return realTimeInitiateKilometre;
	}

	public void setRealTimeInitiateKilometre(double realTimeInitiateKilometre) {
		this.realTimeInitiateKilometre = realTimeInitiateKilometre;
	}

	public double getRealTimeInitiatePrice() {
		return realTimeInitiatePrice;
	}

	public void setRealTimeInitiatePrice(double realTimeInitiatePrice) {
		this.realTimeInitiatePrice = realTimeInitiatePrice;
	}

	public double getRealTimeMileageKilometre() {
		return realTimeMileageKilometre;
	}

	public void setRealTimeMileageKilometre(double realTimeMileageKilometre) {
		this.realTimeMileageKilometre = realTimeMileageKilometre;
	}

	public double getRealTimeMileagePrice() {
		return realTimeMileagePrice;
	}

	public void setRealTimeMileagePrice(double realTimeMileagePrice) {
		this.realTimeMileagePrice = realTimeMileagePrice;
	}

	public double getRealTimeDuration() {
		return realTimeDuration;
	}

	public void setRealTimeDuration(double realTimeDuration) {
		this.realTimeDuration = realTimeDuration;
	}

	public double getRealTimeDurationPrice() {
		return realTimeDurationPrice;
	}

	public void setRealTimeDurationPrice(double realTimeDurationPrice) {
		this.realTimeDurationPrice = realTimeDurationPrice;
	}

	public double getRealTimePenPrice() {
		return realTimePenPrice;
	}

	public void setRealTimePenPrice(double realTimePenPrice) {
		this.realTimePenPrice = realTimePenPrice;
	}

	public double getWaitPrice() {
		return waitPrice;
	}

	public void setWaitPrice(double waitPrice) {
		this.waitPrice = waitPrice;
	}

	public double getPriceUpRegulation() {
		return priceUpRegulation;
	}

	public void setPriceUpRegulation(double priceUpRegulation) {
		this.priceUpRegulation = priceUpRegulation;
	}

	public double getPriceUp() {
		return priceUp;
	}

	public void setPriceUp(double priceUp) {
		this.priceUp = priceUp;
	}

	/**
	 * The getter keeps the lower-case p of its field, unlike getThirdPartyDeduction below.
	 */
	public double getThirdpartyPrice() {
		return thirdpartyPrice;
	}

	public void setThirdpartyPrice(double thirdpartyPrice) {
		this.thirdpartyPrice = thirdpartyPrice;
	}

	/**
	 * Returns 0.0 when the snapshot carried no thirdPartyDeduction key.
	 */
	public double getThirdPartyDeduction() {
		return thirdPartyDeduction;
	}

	public void setThirdPartyDeduction(double thirdPartyDeduction) {
		this.thirdPartyDeduction = thirdPartyDeduction;
	}
}
