// Stand-in for the Baidu search SDK's MKTransitRouteResult; the stand-in search never produces one.
package com.baidu.mapapi.search;

public class MKTransitRouteResult {
}
