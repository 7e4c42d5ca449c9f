// Stand-in for AMap's location SDK (com.amap.api.location.AMapLocation): a position with the address details the app reads.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String province, city, district, adCode, poiName, locationDetail;

    public AMapLocation(String provider) {
        super(provider);
    }

    /** 0: located. */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** The adcode of the district. */
    public String getAdCode() {
        return adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    /** Here the full address of the place the position is at. */
    public String getLocationDetail() {
        return locationDetail;
    }
}
