/*
 * Writes the picked date into the activity's shared calendar and shows it, formatted, in the
 * birthday view. ProfileSaveClickListener later reads the same calendar when saving.
 */
package com.cynofen.wetogether.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cynofen.wetogether.common.DateUtils;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final ImproveProfileActivity activity;
    BirthdayDateSetListener(ImproveProfileActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // DatePicker months are zero-based, the same as Calendar.set, so monthOfYear passes
        // through unchanged.
        activity.calendar.set(year, monthOfYear, dayOfMonth);
        activity.birthdayView.setText(DateUtils.formatDate(activity.calendar));
    }
}
