/*
 * Opens a date picker seeded with the user's birthday. The birthday string is parsed into the
 * activity's calendar only when that calendar is still null, and later clicks reuse it. The picked
 * date goes to a ProfileBirthdaySetListener that is given this listener.
 */
package com.cynofen.wetogether.ui;

import android.app.DatePickerDialog;
import android.view.View;

import com.cynofen.wetogether.common.DateUtils;

import java.util.Calendar;

class ProfileBirthdayClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (this.activity.calendar == null) {
            this.activity.calendar = DateUtils.parseDate(this.activity.user.getBirthday());
        }
        new DatePickerDialog(this.activity, new ProfileBirthdaySetListener(this), 
          this.activity.calendar.get(Calendar.YEAR), 
          this.activity.calendar.get(Calendar.MONTH), 
          this.activity.calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
    
    ProfileBirthdayClickListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineProfileActivity activity;
}
