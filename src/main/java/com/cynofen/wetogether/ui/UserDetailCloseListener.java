/*
 * Close-button handler for UserDetailActivity; finishing it returns to the screen beneath it in
 * the back stack.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

/**
 * @desc 关闭界面
 */
class UserDetailCloseListener implements View.OnClickListener {

	final UserDetailActivity activity;

	UserDetailCloseListener(UserDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 关闭当前页面
		activity.finish();
	}
}
