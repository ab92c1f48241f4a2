/*
 * Returns the selected location's coordinates and address as extras with Activity.RESULT_OK, then
 * closes the map screen.
 */
package com.cynofen.wetogether.ui;

import android.content.Intent;
import android.view.View;

class MapConfirmClickListener
implements View.OnClickListener
{
	final HDMapActivity activity;
	
	MapConfirmClickListener(HDMapActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View view) {
		// If no location has arrived yet, the click is ignored and the screen stays open.
		if (activity.currentLocation != null) {
			Intent intent = new Intent();
			// The fixes keep the longitude in Location's latitude field (see LocationReceiver).
			intent.putExtra("lon", activity.currentLocation.getLatitude());
			intent.putExtra("lat", activity.currentLocation.getLongitude());
			intent.putExtra("addr", activity.currentLocation.address);
			activity.setResult(-1, intent);
			activity.finish();
		}
	}
}
