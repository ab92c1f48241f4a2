/*
 * Returns the chosen expense type, category id and date range to the caller as extras, then closes
 * the filter screen.
 */
package com.cynofen.wetogether.ui;

import android.content.Intent;
import android.view.View;

class FilterConfirmClickListener
	implements View.OnClickListener
{
	final HDFilterActivity activity;
	
	FilterConfirmClickListener(HDFilterActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("type", this.activity.filterType);
		intent.putExtra("acid", this.activity.selectedIndex);
		intent.putExtra("activityStartDate", this.activity.startOffset);
		intent.putExtra("activityEndDate", this.activity.endDate);
		// -1 is Activity.RESULT_OK, which the caller can check before it reads the extras.
		activity.setResult(-1, intent);
		activity.finish();
	}
}
