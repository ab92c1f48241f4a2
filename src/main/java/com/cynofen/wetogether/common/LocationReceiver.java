/*
 * Receives Baidu location fixes, stores each one as the helper's current Location, and asks
 * AppState to refresh the address on the screen shown.
 */
package com.cynofen.wetogether.common;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiver implements BDLocationListener{
	final LocationHelper locationHelper;
	
	LocationReceiver(LocationHelper locationHelper) {
		this.locationHelper = locationHelper;
	}

	@Override
	public void onReceiveLocation(BDLocation loc) {
		Logger.debug("LocationUtil", "onReceiveLocation");
		// A null fix leaves the previous location in place and is only logged.
		if (loc != null) {
		  // The new Location replaces the old object, so any address set on the previous one by
		  // MapSearchListener is not carried over.
		  locationHelper.location = new com.cynofen.wetogether.data.model.Location(loc.getLongitude(),loc.getLatitude());
		  AppState.INSTANCE.refreshAddress();
		  // Built (longitude, latitude): the latitude field holds the longitude, so the labels below are right.
		  Logger.debug("LocationUtil","lon:"+locationHelper.location.getLatitude()+" lat:"+locationHelper.location.getLongitude()+" addr:"+locationHelper.location.getName());
		} else {
		  Logger.debug("LocationUtil", "location failure");
		}
	}

	@Override
	public void onReceivePoi(BDLocation loc) {
		Logger.debug("LocationUtil", "onReceivePoi");
	}
}
