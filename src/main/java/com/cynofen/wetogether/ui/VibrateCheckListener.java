/*
 * Saves the vibrate switch under the key_viberate preference and copies it onto the bound service.
 * host.service must already have been set by the service connection.
 */
package com.cynofen.wetogether.ui;

import android.widget.CompoundButton;

class VibrateCheckListener implements CompoundButton.OnCheckedChangeListener {

	final NotificationSettingActivity host;

	VibrateCheckListener(NotificationSettingActivity notificationsettingactivity) {
		host = notificationsettingactivity;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		host.preferences.edit().putBoolean("key_viberate", flag).commit();
		host.service.vibrateEnabled = flag;
	}
}
