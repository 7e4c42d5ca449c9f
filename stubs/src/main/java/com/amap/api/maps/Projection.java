// Stand-in for AMap's 3D map SDK (com.amap.api.maps.Projection): screen point to coordinates, Web Mercator with 256-px tiles.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    static final double TILE = 256;
    private final CameraPosition camera;
    private final int centerX, centerY;

    Projection(CameraPosition camera, int centerX, int centerY) {
        this.camera = camera;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    /** The camera target sits at the map's centre point; other points are offset from it at the camera's zoom. */
    public LatLng fromScreenLocation(Point point) {
        // Bearing and tilt are ignored here, while the SDK's projection accounts for a rotated or
        // tilted camera.
        double scale = TILE * Math.pow(2, camera.zoom);
        double wx = x(camera.target.longitude) + (point.x - centerX) / scale;
        double wy = y(camera.target.latitude) + (point.y - centerY) / scale;
        return new LatLng(latitude(wy), longitude(wx));
    }

    // World coordinates in [0, 1].
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y) * 2 * Math.PI)) - Math.PI / 2);
    }
}
