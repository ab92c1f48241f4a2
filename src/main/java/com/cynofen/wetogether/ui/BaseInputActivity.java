/*
 * Base for screens with text entry. Like the plain base, it registers with AppState, sends the
 * back key to AppState first and reports to analytics. It also hides the soft keyboard when a
 * touch reaches the activity. onCreate gets the input method manager, registers, then calls
 * initView, initData and initListeners in that order, so subclasses have their views before data
 * and listeners are set. Its onResume does the AppState work before calling super and does not set
 * up the bottom bar.
 */
package com.cynofen.wetogether.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.NotificationHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 带文字输入的Activity基类，按下屏幕时隐藏输入键盘
 */
public abstract class BaseInputActivity extends Activity {
	public Handler handler;
	protected InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fetched before the init hooks run, so subclass setup and onTouchEvent can use it.
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		AppState.INSTANCE.registerActivity(this);

		initView();
		initData();
		initListeners();

	}



	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppState.INSTANCE.unregisterActivity(this);
	}

	/**
	 * 返回键先交由AppState处理
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AppState.INSTANCE.handleBack()) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		AppState.INSTANCE.registerActivity(this);

		AppState.INSTANCE.markProcessStart();

		reportEvent();
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * 按下时隐藏输入键盘
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Activity.onTouchEvent only gets touches that no view handled. Checking just the down
		// action means a tap or the start of a drag on empty space hides the keyboard, and the
		// event still goes on to super.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 取消通知栏通知
	 */
	protected void reportEvent() {
		NotificationHelper.getInstance().cancelNotification(1);
	}

	public abstract void initView();

	public abstract void initData();

	public abstract void initListeners();

}
