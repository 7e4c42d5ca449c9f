// Stand-in for AMap's 3D map SDK (com.amap.api.maps.CameraUpdate): a change of camera, applied by AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    abstract CameraPosition apply(AMap map);
}
