/*
 * Receives the user fetch that onPersonalMessage starts for an unknown sender; it logs whether
 * kind was 1, another value, or the result was null, and changes no state.
 */
package com.cynofen.wetogether.service;

import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.User;
import com.cynofen.wetogether.task.ResultCallback;

class UserInfoListener implements ResultCallback<User> {
	final TogetherService service;

	UserInfoListener(TogetherService s) {
		this.service = s;
	}
	@Override
	public void onResult(User user) {
		if(user != null){
			if(user.kind == 1){
				Logger.info(TogetherService.TAG,"消息进入，获取用户信息成功");			
			}else{
				Logger.info(TogetherService.TAG,"消息进入，但获取失败");
			}
		}else{
			Logger.info(TogetherService.TAG,"消息进入，但获取失败,网络异常");
		}
	}
}
