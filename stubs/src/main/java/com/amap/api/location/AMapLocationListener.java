// Stand-in for AMap's location SDK (com.amap.api.location.AMapLocationListener): receives positions from AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
