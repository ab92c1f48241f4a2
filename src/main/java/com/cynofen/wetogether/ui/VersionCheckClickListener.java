/*
 * Starts a new VersionCheckTask for every click from the settings screen; a fresh instance is
 * needed because an AsyncTask can be executed only once.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class VersionCheckClickListener implements View.OnClickListener {

	final SettingActivity activity;

	VersionCheckClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        new VersionCheckTask(activity).execute(new Void[0]);
	}
}
