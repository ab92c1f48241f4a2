/*
 * Closes the filter screen without calling setResult here, so no filter values are returned.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class FilterCloseClickListener
	implements View.OnClickListener
{
	final HDFilterActivity activity;
	
	FilterCloseClickListener(HDFilterActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View view) {
		activity.finish();
	}
}
