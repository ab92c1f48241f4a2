// Stand-in for the Umeng share SDK's QZone sign-on handler.
package com.umeng.socialize.sso;

import android.content.Context;

import com.umeng.socialize.controller.UMSsoHandler;

public class QZoneSsoHandler extends UMSsoHandler {

	public QZoneSsoHandler(Context context) {
		super(5302);
	}
}
