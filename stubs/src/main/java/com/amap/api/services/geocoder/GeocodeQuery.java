// Stand-in for AMap's search SDK (com.amap.api.services.geocoder.GeocodeQuery): a place name to locate, in a city (name, city code or adcode).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName, city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
