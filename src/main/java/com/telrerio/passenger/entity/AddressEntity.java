/*
 * Mutable place value with a getter and a setter for each of its four fields. The coordinates are
 * doubles that default to zero until set, so an unset entity points at latitude zero, longitude
 * zero.
 */
package com.telrerio.passenger.entity;

/**
 * 一个地点（POI 标题、地址、坐标），也以 JSON 存入历史记录。
 */
public class AddressEntity {

    private String poiTitle;
    private String poiSnippet;
    private double latitude;
    private double longitude;

    public String getPoiTitle() {
        return poiTitle;
    }

    public void setPoiTitle(String poiTitle) {
        this.poiTitle = poiTitle;
    }

    public String getPoiSnippet() {
        return poiSnippet;
    }

    public void setPoiSnippet(String poiSnippet) {
        this.poiSnippet = poiSnippet;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
