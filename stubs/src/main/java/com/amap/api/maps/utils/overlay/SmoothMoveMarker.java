// Stand-in for AMap's 3D map SDK (com.amap.api.maps.utils.overlay.SmoothMoveMarker): a marker that moves along
// its points at constant speed over the total duration, stepped on the main looper.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private static final long STEP_MILLIS = 100;
    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BitmapDescriptor descriptor;
    private List<LatLng> points = new ArrayList<>();
    private LatLng position;
    private Marker marker;
    private long totalMillis = 10000;
    private long startedAt;

    /**
     * Moves the marker in 100 ms steps and never turns its icon, whereas AMap's SmoothMoveMarker
     * also rotates the icon toward the direction of travel.
     */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            float t = Math.min(1f, (float) (SystemClock.uptimeMillis() - startedAt) / totalMillis);
            setPosition(along(t));
            if (t < 1f) {
                handler.postDelayed(this, STEP_MILLIS);
            }
        }
    };

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    /** Stops a running move and puts the marker on the first point. */
    public void setPoints(List<LatLng> points) {
        handler.removeCallbacks(step);
        this.points = new ArrayList<>(points);
        if (points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor));
        }
        setPosition(points.get(0));
    }

    public void setPosition(LatLng position) {
        this.position = position;
        if (marker != null) {
            marker.setPosition(position);
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public void setTotalDuration(int seconds) {
        totalMillis = seconds * 1000L;
    }

    public void startSmoothMove() {
        if (points.isEmpty()) {
            return;
        }
        handler.removeCallbacks(step);
        startedAt = SystemClock.uptimeMillis();
        handler.post(step);
    }

    /** The point at fraction t of the path's length. */
    private LatLng along(float t) {
        float total = 0;
        for (int i = 1; i < points.size(); i++) {
            total += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        float left = t * total;
        for (int i = 1; i < points.size(); i++) {
            LatLng a = points.get(i - 1), b = points.get(i);
            float d = AMapUtils.calculateLineDistance(a, b);
            if (left <= d && d > 0) {
                double f = left / d;
                return new LatLng(a.latitude + (b.latitude - a.latitude) * f, a.longitude + (b.longitude - a.longitude) * f);
            }
            left -= d;
        }
        return points.get(points.size() - 1);
    }
}
