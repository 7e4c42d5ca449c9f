// Stand-in for AMap's search SDK (com.amap.api.services.route.BusRouteResult): only named by the route listener; never produced here.
package com.amap.api.services.route;

public class BusRouteResult {
}
