/*
 * Opens screen 15 through AppState, passing the username carried in the clicked view's tag. Each
 * ChatListAdapter attaches one instance to both avatar views of every row and sets that tag on
 * each bind.
 */
package com.cynofen.wetogether.ui.chat;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

class AvatarClickListener implements View.OnClickListener {

	/**
	 * owner
	 */
	final ChatListAdapter owner;
	
	AvatarClickListener(ChatListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		String username = (String)v.getTag();
		Bundle data = new Bundle();
		data.putString("username", username);
		AppState.INSTANCE.startActivity(15, data);
	}
	
}
