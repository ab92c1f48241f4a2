/*
 * User location overlay for the detail map; it only adds a reference back to the screen on top of
 * the library's MyLocationOverlay.
 */
package com.cynofen.wetogether.ui;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

class LocationOverlay extends MyLocationOverlay
{
	final DetailMapActivity activity;

	public LocationOverlay(DetailMapActivity activity, MapView mapview)
	{
		super(mapview);
		this.activity = activity;
	}
}
