/*
 * Forwards a tap on the birthday field to ImproveProfileActivity.showDatePicker.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class BirthdayClickListener implements View.OnClickListener
{
    final ImproveProfileActivity activity;
    BirthdayClickListener(ImproveProfileActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        activity.showDatePicker();
    }
}
