// Stand-in for the Baidu map SDK's overlay of the user's own position; it keeps the data it is given.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

	LocationData data;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}
}
