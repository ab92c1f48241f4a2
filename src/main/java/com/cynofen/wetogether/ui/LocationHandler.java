/*
 * Receives location messages for the map screen and updates its current location, address text and
 * pin animation. Both handled message types first copy LocationHelper's location into
 * currentLocation. Other message types are ignored.
 */
package com.cynofen.wetogether.ui;

import android.os.Handler;
import android.os.Message;

import com.cynofen.wetogether.common.LocationHelper;
import com.cynofen.wetogether.common.Logger;

class LocationHandler extends Handler
{
	final HDMapActivity activity;
	
	LocationHandler(HDMapActivity activity)
	{
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		Logger.debug("HDMapActivity", "handlemessage");
		// Message 1 moves the map only once. The first location that arrives while loading is true
		// clears loading, so later fixes leave the map where it is. Type 2 skips this step.
		if (msg.what == 1) {
			Logger.debug("HDMapActivity", "handle msg MSG_REFRESH_LOCATION");
			this.activity.currentLocation = LocationHelper.getInstance().location;
			if ((this.activity.currentLocation != null) && (this.activity.type != 2)) {
				Logger.debug("HDMapActivity", "update location addr:" + this.activity.currentLocation);
				if (this.activity.loading)
				{
					this.activity.loading = false;
					this.activity.moveToLocation(this.activity.currentLocation);
				}
			}
		} else if (msg.what == 2) {
			this.activity.currentLocation = LocationHelper.getInstance().location;
			if ((this.activity.currentLocation != null) && (this.activity.type != 2)) {
				Logger.debug("HDMapActivity", "fresh mksearch:" + this.activity.currentLocation);
				this.activity.addressText.setText(this.activity.currentLocation.address);
				this.activity.pinImage.startAnimation(this.activity.animation);
			} else if (this.activity.type == 2) {
				this.activity.addressText.setText(this.activity.currentLocation.address);
			}
		}
	}
}
