package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Sends message 24 with no bundle. The receiver must accept a null bundle.
 */
class SettingOption24Listener implements View.OnClickListener {

	final SettingActivity activity;

	SettingOption24Listener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
              
        AppState.INSTANCE.sendMessageToDetailMap(24,
					null);
	}
}
