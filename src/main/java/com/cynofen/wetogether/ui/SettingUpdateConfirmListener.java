/*
 * Positive-button handler for the update dialog: it clears the version's update flag, saves the
 * version record, then tries to open the store.
 */
package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

import com.cynofen.wetogether.data.model.VersionInfo;
import com.cynofen.wetogether.database.AppDatabase;

class SettingUpdateConfirmListener implements android.content.DialogInterface.OnClickListener {

	final SettingActivity activity;
	private final VersionInfo versionInfo;
	SettingUpdateConfirmListener(SettingActivity activity, VersionInfo versionInfo) {
		this.activity = activity;
		this.versionInfo = versionInfo;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Setting the flag to 0 before saving means the stored record no longer carries flag 1,
		// which UpdateCancelListener answers with a logout.
		versionInfo.setUpdateFlag(0);
		AppDatabase.getInstance().saveVersion(versionInfo);
		
		try {
			activity.openMarket();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs even if openMarket threw, because that exception is caught above.
		dialog.dismiss();
	}
}
