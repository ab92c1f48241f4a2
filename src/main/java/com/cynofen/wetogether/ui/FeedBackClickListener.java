/*
 * Settings-screen click handler; navigation goes through the AppState singleton rather than the
 * activity, and the null bundle means no extras are passed.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens screen 23 (feedback) with no bundle.
 */
class FeedBackClickListener implements View.OnClickListener {

	final SettingActivity activity;

	FeedBackClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
                
        AppState.INSTANCE.startActivity(23,
					null);
	}
}
