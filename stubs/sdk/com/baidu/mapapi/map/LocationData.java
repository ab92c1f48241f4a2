// Stand-in for the Baidu map SDK's position data shown by a location overlay.
package com.baidu.mapapi.map;

public class LocationData {

	public double latitude;
	public double longitude;
	public float direction;
}
