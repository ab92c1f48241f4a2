/*
 * Logs the user out through the AppState singleton, then finishes SettingActivity and writes a
 * debug log entry, in that order.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;

class ExitClickListener implements View.OnClickListener {

	final SettingActivity activity;

	ExitClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		  AppState.INSTANCE.logout();
		  activity.finish();
		  Logger.debug("SettingActivity", "登出");
	}
}
