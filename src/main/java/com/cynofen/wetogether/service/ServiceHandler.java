/*
 * Handler on the given looper that holds its service; handleMessage only calls Handler's empty
 * default, so posted messages do nothing.
 */
package com.cynofen.wetogether.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ServiceHandler extends Handler {
	final TogetherService service;
	ServiceHandler(TogetherService service,Looper looper) {
		super(looper);
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
