/*
 * Handles the result of the activity fetch that onGroupMessage starts for a group with no stored
 * activity. A result with kind 1 creates or refreshes the session keyed *group* plus the
 * activity's extraInfo, saves it and broadcasts a session-changed intent carrying that key; any
 * other kind, or a null result, is only logged.
 */
package com.cynofen.wetogether.service;

import android.content.Intent;
import android.os.Bundle;

import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.database.MessageDbHelper;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.model.ChatRecord;
import com.cynofen.wetogether.task.ResultCallback;

class ActivityListener implements ResultCallback<HuoDong> {
	final TogetherService service;

	ActivityListener(TogetherService s) {
		this.service = s;
	}
	@Override
	public void onResult(HuoDong data) {
		if(data != null){
			if(data.kind == 1){
				Logger.info(TogetherService.TAG,"后台获取活动，获取成功");
				String sname = "*group*" + data.extraInfo;
				ChatRecord session = MessageDbHelper.getInstance().getSession(sname);
				// A new session is built from the activity; an existing one takes detail as its
				// group name and end time as its title, the same mapping onGroupMessage uses for a
				// stored activity.
				if(session == null) {
					session = new ChatRecord(data);
				}else{
					session.setGroupName(data.getDetail());
					session.setTitle(data.getEndTime());
				}
				MessageDbHelper.getInstance().updateSession(session);
				Intent intent = new Intent("com.xbcolcy.wetogether.cysession_changed");
				Bundle extras = new Bundle();
				extras.putString("com.xbcolcy.wetogether.cysession_changed", sname);
				intent.putExtras(extras);
				service.sendBroadcast(intent);
			}else{
				Logger.info(TogetherService.TAG,"后台获取活动，但获取失败");
			}
		}else{
			Logger.info(TogetherService.TAG,"后台获取活动，但获取失败,网络异常");
		}
	}
}
