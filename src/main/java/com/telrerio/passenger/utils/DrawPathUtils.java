/*
 * Draws driving routes and point markers on an AMap map. An instance holds one trip's endpoints,
 * icons and price. DrawPath starts an asynchronous route search with the instance as listener, and
 * onDriveRouteSearched later clears the map, draws the polyline, both markers and the info window,
 * then fits the camera. The static helpers only add markers and fit the camera without clearing,
 * so their markers add to whatever is already drawn. The bus, walk and ride callbacks are empty
 * because only driving searches are started here.
 */
package com.telrerio.passenger.utils;

import android.app.Activity;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.InfoWinAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图上画点和驾车路线：
 * new DrawPathUtils(...).DrawPath(orderState) 规划起点到终点的驾车路线，画出路线、起终点图标，
 * 并在起点图标 (司机) 上用 InfoWinAdapter 显示路程、时间和价格。
 */
public class DrawPathUtils implements RouteSearch.OnRouteSearchListener {

    private final Activity activity;
    private final AMap aMap;
    private final LatLonPoint from;
    private final LatLonPoint to;
    private final List<LatLonPoint> passedBy;
    private final int startIcon;
    private final int endIcon;
    private final double price;

    /**
     * @param passedBy 途经点，可为 null
     * @param price    显示在信息窗里的价格 (元)
     */
    public DrawPathUtils(Activity activity, AMap aMap, LatLonPoint from, LatLonPoint to,
                         List<LatLonPoint> passedBy, int startIcon, int endIcon, double price) {
        this.activity = activity;
        this.aMap = aMap;
        this.from = from;
        this.to = to;
        this.passedBy = passedBy;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.price = price;
    }

    /**
     * Starts the driving-route search; the drawing happens when the result arrives. The order
     * state only says which leg this is (6: driver to pickup, 8: driver to destination); both are
     * drawn the same way.
     */
    public void DrawPath(int orderState) {
        // A new RouteSearch is built on each call, and its result comes back through this object's
        // onDriveRouteSearched.
        RouteSearch routeSearch = new RouteSearch(activity);
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
        // The null and empty string are the query's avoid-area and avoid-road arguments, and
        // DRIVING_SINGLE_DEFAULT asks for one default route.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DRIVING_SINGLE_DEFAULT, passedBy, null, ""));
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // 1000 is AMap's success code; any other code leaves the map as it was.
        if (errorCode != 1000) {
            return;
        }
        // Only the first path is drawn; a successful result is taken to hold at least one.
        DrivePath drivePath = result.getPaths().get(0);
        List<LatLng> points = new ArrayList<>();
        // Step polylines are appended in order, so the line runs from the route's start to its
        // end.
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        // 每次刷新都重画，先清掉上一次的路线和图标
        aMap.clear();
        aMap.addPolyline(new PolylineOptions().addAll(points).width(18).color(Color.parseColor("#3A7EFF")));
        LatLng start = new LatLng(from.getLatitude(), from.getLongitude());
        LatLng end = new LatLng(to.getLatitude(), to.getLongitude());
        Marker startMarker = aMap.addMarker(new MarkerOptions().position(start)
                .icon(BitmapDescriptorFactory.fromResource(startIcon)));
        aMap.addMarker(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(endIcon)));
        // The adapter applies to the whole map, so any marker that opens an info window gets this
        // path's distance (metres), duration (seconds) and the price.
        aMap.setInfoWindowAdapter(new InfoWinAdapter(activity, drivePath.getDistance(), drivePath.getDuration(), price));
        // Only the start marker opens its window here.
        startMarker.showInfoWindow();
        // The endpoints are added so the camera fit covers the markers even where the route line
        // starts or ends a little away from them.
        points.add(start);
        points.add(end);
        zoomTo(aMap, points, activity);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
    }

    /**
     * Adds one marker and neither clears the map nor moves the camera.
     */
    public static void addMarker(LatLng latLng, int icon, Activity activity, AMap aMap) {
        aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(icon)));
    }

    /**
     * 起点、终点：list 为 [出发地, 目的地]
     */
    public static void drawTwoPoint(AMap aMap, List<LatLng> list, Activity activity) {
        // list.get(0) gets the start icon and list.get(1) the end icon; any further entries only
        // widen the camera fit.
        drawPoints(aMap, list, activity, R.mipmap.icon_starting_point, R.mipmap.icon_end_point);
    }

    /**
     * 司机已到达：list 为 [司机位置, 上车点]
     */
    public static void drawTwoPoint1(AMap aMap, List<LatLng> list, Activity activity) {
        // Same layout as drawTwoPoint, with the car icon on the first point and the start icon on
        // the second.
        drawPoints(aMap, list, activity, R.mipmap.icon_car, R.mipmap.icon_starting_point);
    }

    private static void drawPoints(AMap aMap, List<LatLng> list, Activity activity, int firstIcon, int secondIcon) {
        // The list needs at least two entries, or get(1) throws IndexOutOfBoundsException.
        addMarker(list.get(0), firstIcon, activity, aMap);
        addMarker(list.get(1), secondIcon, activity, aMap);
        zoomTo(aMap, list, activity);
    }

    /**
     * Moves the camera so that all points are in view, 60dp from the edges.
     */
    private static void zoomTo(AMap aMap, List<LatLng> points, Activity activity) {
        // The bounds grow to the smallest box that contains every included point.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // Padding is 60 dp in pixels for this screen, for example 180 px at density 3.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dip2px(activity, 60)));
    }
}
