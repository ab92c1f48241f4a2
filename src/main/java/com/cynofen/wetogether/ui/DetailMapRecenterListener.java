/*
 * Recenter button handler: shows only the marker overlay and animates the map to the point built
 * from activityLocation's E6 coordinates.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

class DetailMapRecenterListener implements View.OnClickListener
{

	final DetailMapActivity activity;

	DetailMapRecenterListener(DetailMapActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		// 移动地图至活动位置
		activity.mapView.getOverlays().clear();
		// Clearing first drops any location or route overlay, so only the marker is drawn.
		activity.mapView.getOverlays().add(activity.markerOverlay);
		activity.mapView.refresh();
		activity.mapController.animateTo(new GeoPoint(activity.activityLocation.getLongitudeE6(), activity.activityLocation.getLatitudeE6()));
	}
}
