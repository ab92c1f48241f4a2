// Stand-in for the Umeng share SDK's share setup: keeps the sign-on handlers by request code.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.sso.SinaSsoHandler;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {

	private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();

	public void setSinaSsoHandler(SinaSsoHandler handler) {
		setSsoHandler(handler);
	}

	public void setSsoHandler(UMSsoHandler handler) {
		ssoHandlers.put(handler.requestCode, handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}

	public void supportWXPlatform(Context context, String appId, String url) {
	}

	public void supportWXCirclePlatform(Context context, String appId, String url) {
	}

	public void supportQQPlatform(Context context, String url) {
	}
}
