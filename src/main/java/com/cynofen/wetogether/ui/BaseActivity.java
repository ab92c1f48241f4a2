/*
 * Base for screens that take part in the shared AppState. Each instance registers itself on create
 * and again on every resume, and unregisters on destroy. Resuming also sets up the bottom bar,
 * marks the process start, clears the notification with id 1 and reports to the analytics agent,
 * and pausing reports the pause. The back key goes to AppState first.
 */
package com.cynofen.wetogether.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.NotificationHelper;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends Activity {
	public Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppState.INSTANCE.registerActivity(this);
	}

	/**
	 * 取消通知栏通知
	 */
	protected void reportEvent() {
		NotificationHelper.getInstance().cancelNotification(1);
	}

	@Override
	protected void onDestroy() {
		AppState.INSTANCE.unregisterActivity(this);

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When AppState handles back, returning true uses up the key, so the default finish
			// does not run.
			if (AppState.INSTANCE.handleBack()) {
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		AppState.INSTANCE.registerActivity(this);

		AppState.INSTANCE.setupBottomBar();

		AppState.INSTANCE.markProcessStart();

		reportEvent();

		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
