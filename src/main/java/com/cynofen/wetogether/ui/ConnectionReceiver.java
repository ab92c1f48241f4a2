/*
 * Listens for a broadcast whose action equals the connection-success string. On that action it
 * asks the detail screen to create the chat for its current activity, keyed by getExtraInfo. Other
 * actions are ignored.
 */
package com.cynofen.wetogether.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cynofen.wetogether.common.Logger;

public class ConnectionReceiver extends BroadcastReceiver
{
	final HDDetailActivity activity;
	
	public ConnectionReceiver(HDDetailActivity activity) {
		this.activity = activity;
	}
	
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("con.xbcolcy.wetogether.connection_successful".equals(action))
		{
			Logger.debug("HDDetailActivity", "收到连接成功广播");
			this.activity.createChat(this.activity.activity.getExtraInfo());
		}
	}
}
