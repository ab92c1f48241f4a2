/*
 * Starts a chat with the viewed user. It wraps UserDetailActivity.userInfo in a new ChatRecord,
 * stores it in a bundle and asks AppState to open screen 21.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.model.ChatRecord;

/**
 * @desc 发起对话
 */
class OpenSessionClickListener implements View.OnClickListener {

	final UserDetailActivity activity;

	OpenSessionClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// 构建要跳转到对话页的信息
		Bundle bundle = new Bundle();
		ChatRecord record = new ChatRecord(activity.userInfo, true);
		// The receiving chat screen must read this record under the same "session" key.
		bundle.putSerializable("session", record);
		Logger.debug("UserDetailActivity", "开启会话:" + record.toString());
		// 跳转到对话页
		AppState.INSTANCE.startActivity(
				21, bundle);
	}
}
