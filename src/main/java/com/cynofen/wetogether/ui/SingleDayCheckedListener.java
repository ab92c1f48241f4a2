/*
 * When the single-day option is checked, opens a date picker preset to tomorrow. DateSetListener
 * applies the pick, and CancelDateListener handles the cancel button.
 */
package com.cynofen.wetogether.ui;

import android.app.DatePickerDialog;
import android.widget.CompoundButton;

import com.cynofen.wetogether.common.Logger;

import java.util.Calendar;

class SingleDayCheckedListener
	implements CompoundButton.OnCheckedChangeListener
{
	final HDFilterActivity activity;
	
	SingleDayCheckedListener(HDFilterActivity activity)
	{
		this.activity = activity;
	}
	
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked)
		{
			Logger.debug("HDFilterActivity", "选择某一天");
			activity.calendar.setTimeInMillis(System.currentTimeMillis());
			// Captured before the day is added, so the lower limit for the pick is now, not
			// tomorrow.
			long now = activity.calendar.getTimeInMillis();
			// Field 5 is Calendar.DAY_OF_MONTH, so on 10 May the picker opens at 11 May.
			activity.calendar.add(5, 1);
			DatePickerDialog dialog = new DatePickerDialog(activity, new DateSetListener(this, now), activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH), activity.calendar.get(Calendar.DAY_OF_MONTH));
			dialog.setButton2("取消", new CancelDateListener(this));
			dialog.show();
		}
	}
}
