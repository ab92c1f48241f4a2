/*
 * Checks the picked date against today. A past date is refused with a toast. Today or a later date
 * is stored, shown, and followed by the time picker so the user sets the time next.
 */
package com.cynofen.wetogether.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Logger;

class PostDateSetListener implements DatePickerDialog.OnDateSetListener {
    final PostActivity host;

    /**
     * Shown after an accepted date; its own listeners complete selectedDate with the hour and
     * minute.
     */
    private final TimePickerDialog timePicker;

    PostDateSetListener(PostActivity postActivity, TimePickerDialog timePicker) {
        host = postActivity;
        this.timePicker = timePicker;
    }

    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        int status;
        Logger.log("PostActivity", " 设置日期");
        // 0: before today, 2: after today, otherwise today
        status = host.helper.compareToToday(year, monthOfYear, dayOfMonth);
        if (status == 2) {
            Logger.log("PostActivity", "今天之后");
            host.isActive = true;
        } else if (status == 0) {
            Logger.log("PostActivity", "今天之前");
            // A past date leaves selectedDate and the shown text unchanged, and no time picker
            // opens.
            host.isActive = false;
            AppState.INSTANCE.showToast(host.getString(R.string.ErrorTimeSelect));
        } else {
            host.isActive = true;
            Logger.log("PostActivity", "今天");
        }

        if (host.isActive) {
            host.selectedDate.set(year, monthOfYear, dayOfMonth);
            host.dateText.setText(DateUtils.formatDateTime(host.selectedDate));
            timePicker.show();
        }
    }
}
