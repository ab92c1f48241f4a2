/*
 * Delegates sharing to SettingActivity's shareService, passing the activity itself and false as
 * the two arguments.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

	final SettingActivity activity;

	ShareClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        activity.shareService.openShare(activity,false);
	}
}
