/*
 * When the all-time option is checked, the filter range runs from "0" to one month after now.
 * Unchecking does nothing.
 */
package com.cynofen.wetogether.ui;

import android.widget.CompoundButton;

import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Logger;

class AllTimeCheckedListener
	implements CompoundButton.OnCheckedChangeListener
{
	final HDFilterActivity activity;
	
	AllTimeCheckedListener(HDFilterActivity activity)
	{
		this.activity = activity;
	}
	
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked)
		{
			Logger.debug("HDFilterActivity", "选择全部时间");
			activity.startOffset = "0";
			activity.calendar.setTimeInMillis(System.currentTimeMillis());
			// Field 2 is Calendar.MONTH, so a check made on 10 March sets the end to 10 April at
			// the same time of day.
			activity.calendar.add(2, 1);
			activity.endDate = DateUtils.toUnixTimestamp(activity.calendar);
		}
	}
}
