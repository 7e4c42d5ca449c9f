// Stand-in for AMap's search SDK (com.amap.api.services.district.DistrictResult): the districts found, with the search's status.
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictResult {
    private final ArrayList<DistrictItem> districts;
    private final AMapException status;

    DistrictResult(ArrayList<DistrictItem> districts, AMapException status) {
        this.districts = districts;
        this.status = status;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return districts;
    }

    public AMapException getAMapException() {
        return status;
    }
}
