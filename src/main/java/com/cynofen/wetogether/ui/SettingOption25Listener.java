package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Sends message 25 with no bundle. The receiver must accept a null bundle.
 */
class SettingOption25Listener implements View.OnClickListener {

	final SettingActivity activity;

	SettingOption25Listener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
              
        AppState.INSTANCE.sendMessageToDetailMap(25,
					null);
	}
}
