// Stand-in for the Baidu search SDK's MKWalkingRouteResult; the stand-in search never produces one.
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {
}
