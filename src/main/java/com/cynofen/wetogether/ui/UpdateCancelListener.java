/*
 * Handles declining an update: when the version's updateFlag is 1, declining logs the user out
 * through AppState, and any other flag value makes the click do nothing here.
 */
package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

import com.cynofen.wetogether.data.model.VersionInfo;
import com.cynofen.wetogether.common.AppState;

class UpdateCancelListener implements android.content.DialogInterface.OnClickListener {

	final SettingActivity activity;
	
	private final VersionInfo versionInfo;
	UpdateCancelListener(SettingActivity activity, VersionInfo versionInfo) {
		this.activity = activity;
		this.versionInfo = versionInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (versionInfo.updateFlag == 1) {
			AppState.INSTANCE.logout();
		}
	}
}
