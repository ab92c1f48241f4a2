/*
 * Finishes the notification settings screen when its close view is clicked.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class NotificationCloseClickListener implements View.OnClickListener {

	final NotificationSettingActivity host;

	NotificationCloseClickListener(NotificationSettingActivity notificationsettingactivity) {
		host = notificationsettingactivity;
	}

	public void onClick(View view) {
		host.finish();
	}
}
