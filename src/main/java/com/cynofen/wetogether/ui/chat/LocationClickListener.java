/*
 * Opens screen 11 with a type and coordinates when a location picture is tapped, reading the
 * ChatCommand that ChatListAdapter stored in the view's tag.
 */
package com.cynofen.wetogether.ui.chat;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.model.ChatCommand;

class LocationClickListener implements View.OnClickListener {

	/**
	 * owner
	 */
	final ChatListAdapter owner;
	
	LocationClickListener(ChatListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		ChatCommand command = (ChatCommand)v.getTag();
		// A picture view without a command tag does nothing when tapped.
		if(null != command) {
			Logger.debug("ChatListAdapter", "跳转位置界面 经度："+ command.getLongitude() + " 维度:" + command.getLatitude());
			// 位置界面
			if(command.getType() == 2){
				Bundle data = new Bundle();
				data.putInt("type", 2);
				data.putDouble("longitude", Double.valueOf(command.getLongitude()));
				data.putDouble("latitude",Double.valueOf(command.getLatitude()));
				AppState.INSTANCE.startActivity(11, data);
			}
		}
	}
	
}
