// Stand-in for AMap's search SDK (com.amap.api.services.district.DistrictItem): a district found by name.
package com.amap.api.services.district;

public class DistrictItem {
    private final String adcode;

    DistrictItem(String adcode) {
        this.adcode = adcode;
    }

    public String getAdcode() {
        return adcode;
    }
}
