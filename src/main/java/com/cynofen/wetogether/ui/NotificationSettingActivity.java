/*
 * A settings screen with three checkboxes for notifications, sound and vibration, read from the
 * private "notification" SharedPreferences. Each defaults to on when no value is stored. While the
 * screen exists it binds to TogetherService through the application context, and
 * NotificationServiceConnection receives this activity. The bound flag gates both the bind in
 * bindService2 and the unbind that onDestroy triggers. The change listeners and the close listener
 * each receive this activity.
 */
package com.cynofen.wetogether.ui;

import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.CheckBox;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.service.TogetherService;

public class NotificationSettingActivity extends BaseInputActivity
{
    private Button backButton;
    private CheckBox notificationBox;
    private CheckBox soundBox;
    private CheckBox vibrateBox;
    SharedPreferences preferences;
    boolean bound = false;
    TogetherService service = null;

	private ServiceConnection serviceConnection = new NotificationServiceConnection(this);
	
	@Override
	public void initView() {
		// preferences is assigned in initView, so initView must run before initData reads it.
		preferences = getSharedPreferences("notification", android.content.Context.MODE_PRIVATE);
		this.bindService2();
	}
	
    public void bindService2() {
		if(!bound) {
			Logger.log("NotificationSettingActivity", "绑定service");
			// The bind uses the application context, so unbinding must use that same context, as
			// unbindService2 does.
			getApplicationContext().bindService(new Intent(this, TogetherService.class), serviceConnection, android.content.Context.BIND_AUTO_CREATE);
			
		}
	}

	@Override
	public void initData()
	{
		setContentView(R.layout.notification_setting);
		backButton = (Button)findViewById(R.id.btnNavBack);
		notificationBox = (CheckBox)findViewById(R.id.checkNotification);
		soundBox= (CheckBox)findViewById(R.id.checkSound);
		vibrateBox= (CheckBox)findViewById(R.id.checkViberate);
		// Any code that writes these values must use the same key strings, including
		// "key_viberate" as spelled here.
		notificationBox.setChecked(preferences.getBoolean("key_notification", true));
		soundBox.setChecked(preferences.getBoolean("key_sound", true));
		vibrateBox.setChecked(preferences.getBoolean("key_viberate", true));
	}
	
	@Override
	public void initListeners()
	{
		backButton.setOnClickListener(new NotificationCloseClickListener(this));
		notificationBox.setOnCheckedChangeListener(new NotificationCheckListener(this));
		soundBox.setOnCheckedChangeListener(new SoundCheckListener(this));
		vibrateBox.setOnCheckedChangeListener(new VibrateCheckListener(this));
	}
	
	public void unbindService2() {
        // The guard skips the unbind when bound is false; Android throws IllegalArgumentException
        // when unbinding a connection that is not bound.
        if(bound)
        	getApplicationContext().unbindService(this.serviceConnection);
    }

	@Override
	protected void onDestroy()
	{
		
		unbindService2();
		super.onDestroy();
	}

}
