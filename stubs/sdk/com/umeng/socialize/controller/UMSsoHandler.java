// Stand-in for the Umeng share SDK's single sign-on handler; the stand-in signs in nowhere.
package com.umeng.socialize.controller;

import android.content.Intent;

public class UMSsoHandler {

	final int requestCode;

	protected UMSsoHandler(int requestCode) {
		this.requestCode = requestCode;
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
