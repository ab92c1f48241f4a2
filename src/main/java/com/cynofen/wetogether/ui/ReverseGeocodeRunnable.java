/*
 * Waits half a second on the running thread, then starts an address lookup for the map screen's
 * target location through its search object.
 */
package com.cynofen.wetogether.ui;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cynofen.wetogether.common.Logger;

class ReverseGeocodeRunnable
	implements Runnable
{
	final HDMapActivity activity;
	
	ReverseGeocodeRunnable(HDMapActivity activity)
	{
		this.activity = activity;
	}
	
	public void run() {
		try {
			// If the wait is interrupted, the exception is printed and the lookup still runs.
			Thread.currentThread().sleep(500L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Logger.debug("HDMapActivity", "查询位置");
		this.activity.search.reverseGeocode(new GeoPoint(this.activity.targetLocation.getLongitudeE6(), this.activity.targetLocation.getLatitudeE6()));
	}
}
