/*
 * Applies the date picked in the single-day dialog to the filter screen's shared calendar and its
 * range fields.
 */
package com.cynofen.wetogether.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Logger;

import java.util.Calendar;

class DateSetListener
	implements DatePickerDialog.OnDateSetListener
{
	final SingleDayCheckedListener owner;
	/**
	 * The instant captured when the dialog opened. Any picked date earlier than this instant is
	 * rejected.
	 */
	private final long startMillis;
	
	DateSetListener(SingleDayCheckedListener owner, long millis) {
		this.owner = owner;
		startMillis = millis;
	}
	
	public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
	    owner.activity.calendar.set(Calendar.YEAR, year);
	    owner.activity.calendar.set(Calendar.MONTH, month);
	    owner.activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
	    // Only year, month and day are replaced, so the calendar keeps its time of day, and that
	    // time counts in this comparison.
	    if (owner.activity.calendar.getTimeInMillis() < this.startMillis)
	    {
	    	// On rejection the calendar goes back to the captured instant, a toast is shown, and
	    	// the first radio option is checked.
	    	owner.activity.calendar.setTimeInMillis(this.startMillis);
	    	Logger.debug("HDFilterActivity", "选择的日期比今天早");
	    	AppState.INSTANCE.showToast("选择日期必须必今天晚");
	    	owner.activity.radioFirst.setChecked(true);
	    } else {
	    	owner.activity.startOffset = DateUtils.toUnixTimestamp(owner.activity.calendar);
	    	Logger.debug("HDFilterActivity", "开始日期:" + DateUtils.formatTimestamp(owner.activity.startOffset));
	    	// Field 5 is Calendar.DAY_OF_MONTH, so the range covers one day. A pick of 12 May
	    	// gives an end of 13 May at the same time of day.
	    	owner.activity.calendar.add(5, 1);
	    	owner.activity.endDate = DateUtils.toUnixTimestamp(owner.activity.calendar);
	    	Logger.debug("HDFilterActivity", "结束日期:" + DateUtils.formatTimestamp(owner.activity.endDate));
	    }
	}
}
