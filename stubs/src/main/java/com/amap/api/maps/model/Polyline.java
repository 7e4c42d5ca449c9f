// Stand-in for AMap's 3D map SDK (com.amap.api.maps.model.Polyline): a line overlay kept by its AMap.
package com.amap.api.maps.model;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }
}
