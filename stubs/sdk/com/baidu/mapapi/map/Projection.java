// Stand-in for the Baidu map SDK's projection between view pixels and map points, around the
// controller's centre and zoom.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Projection {

	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	public GeoPoint fromPixels(int x, int y) {
		MapController c = mapView.getController();
		double scale = c.microDegreesPerPixel();
		return new GeoPoint((int) (c.center.getLatitudeE6() - (y - mapView.getHeight() / 2) * scale),
				(int) (c.center.getLongitudeE6() + (x - mapView.getWidth() / 2) * scale));
	}

	Point toPixels(GeoPoint point) {
		MapController c = mapView.getController();
		double scale = c.microDegreesPerPixel();
		return new Point((int) (mapView.getWidth() / 2 + (point.getLongitudeE6() - c.center.getLongitudeE6()) / scale),
				(int) (mapView.getHeight() / 2 - (point.getLatitudeE6() - c.center.getLatitudeE6()) / scale));
	}
}
