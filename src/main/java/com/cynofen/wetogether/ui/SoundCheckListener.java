/*
 * Saves the sound switch under key_sound and copies it onto the bound service. host.service must
 * already have been set by the service connection.
 */
package com.cynofen.wetogether.ui;

import android.widget.CompoundButton;

class SoundCheckListener implements CompoundButton.OnCheckedChangeListener {

	final NotificationSettingActivity host;

	SoundCheckListener(NotificationSettingActivity notificationsettingactivity) {
		host = notificationsettingactivity;
	}

	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
		host.preferences.edit().putBoolean("key_sound", flag).commit();
		host.service.soundEnabled = flag;
	}
}
