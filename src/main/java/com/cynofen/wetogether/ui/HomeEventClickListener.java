package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens screen 9 with no extras.
 */
class HomeEventClickListener implements View.OnClickListener
{
    final HomeActivity activity;
    HomeEventClickListener(HomeActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        AppState.INSTANCE.startActivity(9, null);
        return;
    }
}
