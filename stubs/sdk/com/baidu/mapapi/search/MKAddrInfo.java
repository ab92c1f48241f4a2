// Stand-in for the Baidu search SDK's geocoding result; type 1 is a reverse geocode.
package com.baidu.mapapi.search;

public class MKAddrInfo {

	public int type;
	public String strAddr;
}
