/*
 * Opens the app store listing through SettingActivity.openMarket; any exception that call throws
 * is caught and shown as a rating-failure toast instead of crashing the settings screen.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;

class RateClickListener implements View.OnClickListener {

	final SettingActivity activity;

	RateClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		try {
			activity.openMarket();
		} catch (Exception e) {
			AppState.INSTANCE.showToast(activity.getString(R.string.ScoreFailure));
		}
	}
}
