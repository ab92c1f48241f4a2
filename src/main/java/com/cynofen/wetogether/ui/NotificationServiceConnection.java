/*
 * Hands the bound service to NotificationSettingActivity, where the sound, vibrate and
 * notification switch listeners write their settings into it. It also keeps the activity's bound
 * flag current.
 */
package com.cynofen.wetogether.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.service.ServiceBinder;

class NotificationServiceConnection implements ServiceConnection {

	final NotificationSettingActivity host;

	NotificationServiceConnection(NotificationSettingActivity notificationsettingactivity) {
		host = notificationsettingactivity;
	}

	public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
		Logger.log("NotificationSettingActivity", "onServiceConnected");
        com.cynofen.wetogether.service.ServiceBinder serviceBinder = (ServiceBinder)ibinder;
		host.service = serviceBinder.getService();
		host.bound = true;
	}

	public void onServiceDisconnected(ComponentName componentname) {
		// Only the flag is cleared; host.service keeps its last reference.
		host.bound = false;
	}
}
