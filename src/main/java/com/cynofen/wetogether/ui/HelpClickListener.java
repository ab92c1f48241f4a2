/*
 * Settings-screen click handler that delegates navigation to the AppState singleton; the null
 * bundle means the started screen gets no extras.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens screen 25 (help) with no bundle.
 */
class HelpClickListener implements View.OnClickListener {

	final SettingActivity activity;

	HelpClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
              
        AppState.INSTANCE.startActivity(25,
					null);
	}
}
