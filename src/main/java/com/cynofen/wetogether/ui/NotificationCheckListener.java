/*
 * Saves the notification switch to the host's preferences and copies it onto the bound service.
 */
package com.cynofen.wetogether.ui;

import android.widget.CompoundButton;

class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {

    final NotificationSettingActivity host;

    NotificationCheckListener(NotificationSettingActivity notificationsettingactivity) {
        host = notificationsettingactivity;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // commit writes synchronously. host.service must already have been set by the service
        // connection.
        host.preferences.edit().putBoolean("key_notification", flag).commit();
        host.service.notificationEnabled = flag;
    }
}
