/* Stand-in for AMap's DriveRouteResult (see RouteSearch): only riding routes are searched. */
package com.amap.api.services.route;

public class DriveRouteResult {
}
