/*
 * Draws one driving route on an AMap map. The constructor only stores the context, map, path and
 * two endpoints. addToMap builds a single polyline that runs from the start point, through every
 * step's points in order, to the end point, and then adds a start marker and an end marker.
 * Subclasses change only the start icon, by overriding getStartBitmapDescriptor. Nothing here
 * removes what was drawn, so each addToMap call adds another polyline and two more markers.
 */
package com.telrerio.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.telrerio.passenger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起点、终点标记和沿途折线，子类可替换起点图标
 */
public class DrivingRouteOverlay {

    protected Context mContext;
    protected AMap mAMap;
    private DrivePath drivePath;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end) {
        mContext = context;
        mAMap = amap;
        drivePath = path;
        startPoint = start;
        endPoint = end;
    }

    /**
     * 把路线画到地图上
     */
    public void addToMap() {
        // Because the start and end points bracket the step points, the line always touches both
        // markers; a path with no steps still draws a straight two-point line from start to end.
        List<LatLng> points = new ArrayList<>();
        points.add(toLatLng(startPoint));
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(toLatLng(point));
            }
        }
        points.add(toLatLng(endPoint));
        mAMap.addPolyline(new PolylineOptions().addAll(points).color(Color.parseColor("#537EDC")).width(18f));
        // The start marker's icon comes from the overridable method, so a subclass icon is picked
        // up at draw time and not at construction.
        mAMap.addMarker(new MarkerOptions().position(toLatLng(startPoint)).icon(getStartBitmapDescriptor()));
        mAMap.addMarker(new MarkerOptions().position(toLatLng(endPoint))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.place_end)));
    }

    protected BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.place_start);
    }

    /**
     * Copies a service-layer LatLonPoint into the map-layer LatLng field by field; a null point
     * throws NullPointerException.
     */
    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }
}
