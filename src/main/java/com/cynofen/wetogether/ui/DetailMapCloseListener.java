/*
 * Close button handler that finishes the detail map screen it was built for.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class DetailMapCloseListener implements View.OnClickListener
{

	final DetailMapActivity activity;

	DetailMapCloseListener(DetailMapActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}

}
