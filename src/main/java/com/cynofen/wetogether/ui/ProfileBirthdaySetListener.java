/*
 * Copies the picked birthday into the profile activity's calendar and starts ProfileUpdateTask to
 * save it as a formatted date string.
 */
package com.cynofen.wetogether.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cynofen.wetogether.common.DateUtils;

import java.util.Calendar;

class ProfileBirthdaySetListener implements DatePickerDialog.OnDateSetListener {

	/**
	 * The profile activity is reached through this click listener's activity field.
	 */
	final com.cynofen.wetogether.ui.ProfileBirthdayClickListener host;

	ProfileBirthdaySetListener(
			com.cynofen.wetogether.ui.ProfileBirthdayClickListener profilebirthdayclicklistener) {
		host = profilebirthdayclicklistener;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		host.activity.calendar.set(Calendar.YEAR, year);
		host.activity.calendar.set(Calendar.MONTH, month);
		host.activity.calendar.set(Calendar.DAY_OF_MONTH, day);
		// Set before execute because ProfileUpdateTask reads requestCode both in the background
		// and after completion to pick the birthday branch.
		host.activity.requestCode = 13;
		new ProfileUpdateTask(host.activity)
				.execute(new Object[] { DateUtils.formatDate(host.activity.calendar) });
	}
}
