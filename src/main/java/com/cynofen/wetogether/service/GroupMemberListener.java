/*
 * Handles the member fetch that onGroupMessage starts when a sender is not stored for the group.
 * Kind 1 sends a member-changed broadcast with no extras; any other kind, or a null result, is
 * only logged, and nothing is broadcast.
 */
package com.cynofen.wetogether.service;

import android.content.Intent;

import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.CategoryList;
import com.cynofen.wetogether.task.ResultCallback;

class GroupMemberListener implements ResultCallback<CategoryList> {
	final TogetherService service;

	GroupMemberListener(TogetherService s) {
		this.service = s;
	}
	@Override
	public void onResult(CategoryList list) {
		if(list != null){
			if(list.kind == 1){
				Logger.info(TogetherService.TAG,"群组进入，获取用户信息成功");
				Intent intent = new Intent("com.xbcocly.wetogether.cyhdmember_changed");
				service.sendBroadcast(intent);
			}else{
				Logger.info(TogetherService.TAG,"群组进入，但获取失败");
			}
		}else{
			Logger.info(TogetherService.TAG,"群组进入，但获取失败,网络异常");
		}
	}
}
