/* Stand-in for AMap's BusRouteResult (see RouteSearch): only riding routes are searched. */
package com.amap.api.services.route;

public class BusRouteResult {
}
