// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeSearch): reverse geocoding to the places of
// amap/places.tsv around a point, and geocoding of a place name; results posted on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The places within the query's radius, nearest first; the nearest place when none is that close. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        double lat = query.point.getLatitude(), lng = query.point.getLongitude();
        List<Places.Place> places = Places.all();
        Places.sortByDistance(places, lat, lng);
        List<PoiItem> pois = new ArrayList<>();
        for (Places.Place p : places) {
            if (pois.isEmpty() || p.distanceTo(lat, lng) <= query.radius) {
                pois.add(p.toPoiItem());
            }
        }
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(pois));
        final OnGeocodeSearchListener l = listener;
        Places.post(new Runnable() {
            @Override
            public void run() {
                l.onRegeocodeSearched(result, Places.OK);
            }
        });
    }

    /** Places of the query's city whose name contains the queried name or is contained in it. */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        for (Places.Place p : Places.inCity(query.city)) {
            if (p.name.contains(query.locationName) || query.locationName.contains(p.name)) {
                found.add(new GeocodeAddress(p.formatAddress(), new LatLonPoint(p.latitude, p.longitude)));
            }
        }
        final GeocodeResult result = new GeocodeResult(found);
        final OnGeocodeSearchListener l = listener;
        Places.post(new Runnable() {
            @Override
            public void run() {
                l.onGeocodeSearched(result, Places.OK);
            }
        });
    }
}
