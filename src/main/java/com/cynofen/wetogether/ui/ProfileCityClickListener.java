/*
 * Starts screen 20 through AppState when clicked, with no extra data, and asks for a result under
 * request code 14.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

class ProfileCityClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        AppState.INSTANCE.startActivityForResult(20, null, 14);
    }
    
    ProfileCityClickListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineProfileActivity activity;
}
