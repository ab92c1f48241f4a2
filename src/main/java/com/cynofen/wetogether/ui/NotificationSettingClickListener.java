/*
 * Settings-screen click handler; AppState, not the activity, starts the target screen, and a null
 * bundle means no extras are passed along.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens screen 22 (notification settings) with no bundle.
 */
class NotificationSettingClickListener implements View.OnClickListener {

	final SettingActivity activity;

	NotificationSettingClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
              
        AppState.INSTANCE.startActivity(22,
					null);
	}
}
