/*
 * Updates the detail map from messages posted to it, on the thread whose looper it was created
 * with. Message 1 reads the current location from the map helper, shows it in the location overlay
 * and animates the map there. Message 3 hides the progress indicator, draws the first route of the
 * first plan of a driving route result, then zooms to fit it. Any other message code is ignored.
 */
package com.cynofen.wetogether.ui;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;

class DetailMapHandler extends Handler
{
	final DetailMapActivity activity;

	DetailMapHandler(DetailMapActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			activity.userLocation = activity.baiduMapHelper.getLocation();

			LocationData locData = new LocationData();
			locData.latitude = activity.userLocation.longitude;
			locData.longitude = activity.userLocation.latitude;
			locData.direction = 0.0F;
			activity.locationOverlay.setData(locData);
			// Clearing all overlays first leaves only the location overlay, so any marker or route
			// overlay disappears.
			activity.mapView.getOverlays().clear();
			activity.mapView.getOverlays().add(activity.locationOverlay);
			activity.mapView.refresh();
			activity.mapController.animateTo(new GeoPoint(activity.userLocation.getLongitudeE6(), activity.userLocation.getLatitudeE6()));

		} else if (msg.what == 3)
		{
			activity.hideProgress();

			MKDrivingRouteResult result = (MKDrivingRouteResult) msg.obj;
			// A null result only hides the progress indicator and leaves the map unchanged.
			if (result != null)
			{
				if (activity.routeOverlay == null)
				{
					activity.routeOverlay = new RouteOverlay(activity, activity.mapView);
				}
				activity.mapView.getOverlays().clear();
				// The overlay is reused across results, so its old route data is cleared before
				// setData puts in the new one.
				if (activity.routeOverlay.mRoute != null)
				{
					activity.routeOverlay.mRoute.clear();
				}
				activity.routeOverlay.setData(result.getPlan(0).getRoute(0));
				if (!activity.mapView.getOverlays().contains(activity.routeOverlay))
				{
					activity.mapView.getOverlays().add(activity.routeOverlay);
				}
				activity.mapView.refresh();
				activity.mapView.getController().zoomToSpan(activity.routeOverlay.getLatSpanE6(), activity.routeOverlay.getLonSpanE6());
			} 
		}
	}
}
