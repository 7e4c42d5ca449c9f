// Stand-in for AMap's search SDK (com.amap.api.services.district.DistrictSearchQuery): the name of a district or city to look up.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
