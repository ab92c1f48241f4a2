/*
 * When the weekend option is checked, sets the filter screen's startOffset and endDate to the
 * current or coming weekend, using the shared calendar.
 */
package com.cynofen.wetogether.ui;

import android.widget.CompoundButton;

import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Logger;

import java.util.Calendar;

class WeekendCheckedListener
	implements CompoundButton.OnCheckedChangeListener
{
	final HDFilterActivity activity;
	
	WeekendCheckedListener(HDFilterActivity activity)
	{
		this.activity = activity;
	}
	
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked)
		{
			Logger.debug("HDFilterActivity", "选择周末");
			activity.calendar.setTimeInMillis(System.currentTimeMillis());
			int dayOfWeek = activity.calendar.get(Calendar.DAY_OF_WEEK);
			// Calendar.DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so day is 0 on Sunday
			// and 6 on Saturday.
			int day = dayOfWeek - 1;
			Logger.debug("HDFilterActivity", "这是这个礼拜的第:" + day + " 天");
			// On Sunday the range starts now and ends one day later.
			if (day == 0)
			{
				activity.startOffset = DateUtils.toUnixTimestamp(activity.calendar);
				activity.calendar.add(5, 1);
				activity.endDate = DateUtils.toUnixTimestamp(activity.calendar);
			} else if (day == 6) {
				activity.startOffset = DateUtils.toUnixTimestamp(activity.calendar);
				activity.calendar.add(5, 2);
				activity.endDate = DateUtils.toUnixTimestamp(activity.calendar);
			} else {
				// On a weekday the hour is set to 0 and the calendar moves 6 - day days forward to
				// Saturday. Example: Wednesday gives day 3, so three days are added.
				activity.calendar.set(Calendar.HOUR_OF_DAY, 0);
				activity.calendar.add(5, 6 - day);
				activity.startOffset = DateUtils.toUnixTimestamp(activity.calendar);
				// The end is two days after that Saturday start.
				activity.calendar.add(5, 2);
				activity.endDate = DateUtils.toUnixTimestamp(activity.calendar);
			}
			Logger.debug("HDFilterActivity", "活动开始日期:" + DateUtils.formatTimestamp(activity.startOffset));
			Logger.debug("HDFilterActivity", "活动结束日期:" + DateUtils.formatTimestamp(activity.endDate));
		}
	}
}
