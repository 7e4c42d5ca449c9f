// Stand-in for AMap's search SDK (com.amap.api.services.district.DistrictSearch): looks a district or city up by name
// in amap/places.tsv; the result is posted on the main looper.
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

import java.util.ArrayList;

public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        ArrayList<DistrictItem> items = new ArrayList<>();
        // Matches come from the place list that Places reads, not from AMap's online district
        // service as in the real SDK.
        for (Places.District d : Places.districts(query.keywords)) {
            items.add(new DistrictItem(d.adcode));
        }
        final DistrictResult result = new DistrictResult(items, new AMapException(Places.OK, "success"));
        final OnDistrictSearchListener l = listener;
        Places.post(new Runnable() {
            @Override
            public void run() {
                l.onDistrictSearched(result);
            }
        });
    }
}
