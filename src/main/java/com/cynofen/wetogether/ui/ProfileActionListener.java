package com.cynofen.wetogether.ui;

import android.view.View;

/**
 * Opens the birthday picker.
 */
class ProfileActionListener implements View.OnClickListener
{
    final ImproveProfileActivity activity;
    ProfileActionListener(ImproveProfileActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        activity.showDatePicker();
    }
}
