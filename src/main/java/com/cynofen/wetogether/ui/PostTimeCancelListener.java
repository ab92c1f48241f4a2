/*
 * Reopens the time picker whenever it is cancelled, so a time must be chosen once a date has been
 * accepted.
 */
package com.cynofen.wetogether.ui;

import android.app.TimePickerDialog;
import android.content.DialogInterface;

class PostTimeCancelListener implements android.content.DialogInterface.OnCancelListener {
    final PostActivity host;
    private final TimePickerDialog timePicker;

    PostTimeCancelListener(PostActivity postActivity, TimePickerDialog timePicker) {
        host = postActivity;
        this.timePicker = timePicker;
    }

    public void onCancel(DialogInterface dialogInterface) {
        timePicker.show();
    }
}
