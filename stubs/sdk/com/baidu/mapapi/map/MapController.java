// Stand-in for the Baidu map SDK's controller: holds the map's centre and zoom level.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	private final MapView mapView;

	GeoPoint center = new GeoPoint(0, 0);

	float zoom = 12.0f;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/**
	 * At zoom 0 the whole 360 degrees span 256 pixels; each level halves that.
	 */
	double microDegreesPerPixel() {
		return 360e6 / 256 / Math.pow(2, zoom);
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
		mapView.invalidate();
	}

	public void setCenter(GeoPoint point) {
		center = point;
		mapView.invalidate();
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	public void enableClick(boolean enable) {
	}

	/**
	 * Picks the zoom at which the larger span fits the view's width.
	 */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int span = Math.max(Math.max(latSpanE6, lonSpanE6), 1);
		setZoom((float) (Math.log(360e6 / 256 * Math.max(mapView.getWidth(), 1) / span) / Math.log(2)));
	}
}
