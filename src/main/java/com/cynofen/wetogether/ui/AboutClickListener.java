/*
 * Settings-screen click handler that routes navigation through the shared AppState singleton,
 * passing a null bundle so the target screen gets no extras.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens screen 24 (about) with no bundle.
 */
class AboutClickListener implements View.OnClickListener {

	final SettingActivity activity;

	AboutClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
              
        AppState.INSTANCE.startActivity(24,
					null);
	}
}
