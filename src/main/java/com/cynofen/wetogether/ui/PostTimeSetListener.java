/*
 * Writes the picked hourOfDay and minute into the host's selectedDate, keeping the day set by the
 * date listener, and refreshes the date text.
 */
package com.cynofen.wetogether.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.cynofen.wetogether.common.DateUtils;

class PostTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final PostActivity host;

    PostTimeSetListener(PostActivity postActivity) {
        host = postActivity;
    }

    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        host.selectedDate.set(11, hourOfDay);
        host.selectedDate.set(12, minute);
        host.dateText.setText(DateUtils.formatDateTime(host.selectedDate));
    }
}
