/*
 * Holds latitude and longitude as doubles; both read as zero when the response omits them.
 */
package com.telrerio.passenger.bean;

/**
 * 订单司机位置。
 */
public class DriverLocationByOrderNumberBean {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
