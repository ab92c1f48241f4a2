package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens screen 24 (about) with no bundle.
 */
class SettingOption24Listener implements View.OnClickListener {

	final SettingActivity activity;

	SettingOption24Listener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
              
        AppState.INSTANCE.startActivity(24,
					null);
	}
}
