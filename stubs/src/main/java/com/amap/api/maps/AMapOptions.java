// Stand-in for AMap's 3D map SDK (com.amap.api.maps.AMapOptions): the logo position constant the app reads.
package com.amap.api.maps;

public class AMapOptions {
    public static final int LOGO_POSITION_BOTTOM_CENTER = 1;
}
