/*
 * Starts screen 9 through AppState with no extras when clicked. AppState decides what that index
 * opens.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

class HomePostClickListener implements View.OnClickListener
{
    final HomeActivity activity;
    HomePostClickListener(HomeActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        AppState.INSTANCE.startActivity(9, null);
        return;
    }
}
