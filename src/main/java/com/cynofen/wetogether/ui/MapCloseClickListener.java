/*
 * Closes the map screen without calling setResult here, so no location extras are returned.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class MapCloseClickListener
	implements View.OnClickListener
{
	final HDMapActivity activity;
	
	MapCloseClickListener(HDMapActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View view) {
		activity.finish();
	}
}
