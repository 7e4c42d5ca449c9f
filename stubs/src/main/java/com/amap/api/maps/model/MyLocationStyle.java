// Stand-in for AMap's 3D map SDK (com.amap.api.maps.model.MyLocationStyle): how the location layer is shown.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private boolean showMyLocation = true;
    private int strokeColor, radiusFillColor, myLocationType;
    private long interval = 2000;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle interval(long millis) {
        interval = millis;
        return this;
    }
}
