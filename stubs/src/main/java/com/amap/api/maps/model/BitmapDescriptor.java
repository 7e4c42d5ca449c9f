// Stand-in for AMap's 3D map SDK (com.amap.api.maps.model.BitmapDescriptor): an overlay image, kept as its source (resource id, bitmap or view).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}
