// Stand-in for AMap's search SDK (com.amap.api.services.route.RouteSearch): driving routes computed from the points —
// one straight leg per stop, its length times a road factor, driven at a city speed; posted on the main looper.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;
    /** Result code of a query missing its start or end. */
    private static final int INVALID_PARAMS = 1901;
    /** Roads are longer than the straight line between their ends. */
    private static final double ROAD_FACTOR = 1.3;
    /** Average city driving speed, 30 km/h, in metres per second. */
    private static final double SPEED = 30 / 3.6;

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedBy;

        /**
         * The mode is stored but never read, and avoidPolygons and avoidRoad are dropped, so
         * AMap's strategies and avoided areas or roads change nothing here.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedBy = passedByPoints;
        }
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final OnRouteSearchListener l = listener;
        FromAndTo ft = query.fromAndTo;
        if (ft == null || ft.from == null || ft.to == null) {
            Places.post(new Runnable() {
                @Override
                public void run() {
                    l.onDriveRouteSearched(null, INVALID_PARAMS);
                }
            });
            return;
        }
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(ft.from);
        if (query.passedBy != null) {
            stops.addAll(query.passedBy);
        }
        stops.add(ft.to);
        List<DriveStep> steps = new ArrayList<>();
        double distance = 0;
        for (int i = 1; i < stops.size(); i++) {
            LatLonPoint a = stops.get(i - 1), b = stops.get(i);
            // AMap follows real roads, but here each leg is the straight line times 1.3. For
            // example, a 1000 m leg counts as 1300 m, and at 30/3.6 m/s that gives
            // Math.round(156.0) = 156 s.
            distance += Places.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude()) * ROAD_FACTOR;
            steps.add(new DriveStep(Arrays.asList(a, b)));
        }
        DrivePath path = new DrivePath((float) distance, Math.round(distance / SPEED), steps);
        final DriveRouteResult result = new DriveRouteResult(Collections.singletonList(path));
        Places.post(new Runnable() {
            @Override
            public void run() {
                l.onDriveRouteSearched(result, Places.OK);
            }
        });
    }
}
