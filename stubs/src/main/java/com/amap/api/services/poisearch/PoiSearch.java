// Stand-in for AMap's search SDK (com.amap.api.services.poisearch.PoiSearch): keyword search in a city and nearby
// search within a bound over the places of amap/places.tsv, paged as the query asks; results posted on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PoiSearch {

    public static class Query {
        private final String keyword, type, city;
        private int pageSize = 20, pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1; 0 also means the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored, and no network is used.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** A bound search looks around its centre whatever the city; a keyword matches name, address or category. */
    public void searchPOIAsyn() {
        // The whole filter runs in memory over the place list that Places gives, where AMap's
        // class sends the query to its web service.
        List<Places.Place> found = bound == null ? Places.inCity(query.city) : Places.all();
        for (Iterator<Places.Place> it = found.iterator(); it.hasNext(); ) {
            Places.Place p = it.next();
            boolean keep = (isEmpty(query.keyword) || p.name.contains(query.keyword) || p.address.contains(query.keyword)
                    || p.type.contains(query.keyword)) && (isEmpty(query.type) || p.type.contains(query.type));
            if (bound != null) {
                keep &= p.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()) <= bound.radius;
            }
            if (!keep) {
                it.remove();
            }
        }
        // Without distance sort the order stays as Places returned it, with none of the relevance
        // ranking AMap's server applies.
        if (bound != null && bound.distanceSort) {
            Places.sortByDistance(found, bound.center.getLatitude(), bound.center.getLongitude());
        }
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        final ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            page.add(found.get(i).toPoiItem());
        }
        final OnPoiSearchListener l = listener;
        Places.post(new Runnable() {
            @Override
            public void run() {
                l.onPoiSearched(new PoiResult(page), Places.OK);
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
