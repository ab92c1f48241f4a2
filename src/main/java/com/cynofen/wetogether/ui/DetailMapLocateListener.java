/*
 * Locate button handler: asks the screen's location client to request a new location.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class DetailMapLocateListener implements View.OnClickListener
{

	final DetailMapActivity activity;

	DetailMapLocateListener(DetailMapActivity activity)
	{

		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.locationClient.requestLocation();
	}
}
