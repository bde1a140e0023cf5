/* Stand-in for AMap's WalkRouteResult (see RouteSearch): only riding routes are searched. */
package com.amap.api.services.route;

public class WalkRouteResult {
}
