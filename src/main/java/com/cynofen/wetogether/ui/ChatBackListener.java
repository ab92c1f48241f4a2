/*
 * Back-control handler for ChatActivity; finishing the activity removes it from the back stack, so
 * the previous screen shows again.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

/**
 * @desc 返回会话列表
 */
class ChatBackListener implements View.OnClickListener {

	final ChatActivity activity;

	ChatBackListener(ChatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 关闭当前页面
		activity.finish();
	}
}
