/*
 * Forwards a tap on the locate control to HDMapActivity.requestLocation.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class HDMapLocateListener implements View.OnClickListener
{
    final HDMapActivity activity;
    HDMapLocateListener(HDMapActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        activity.requestLocation();
    }
}
