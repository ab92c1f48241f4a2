/*
 * Click handler for the conversation tab: opens index 1 through AppState unless that tab is
 * already current.
 */
package com.cynofen.wetogether.common;

import android.view.View;

class ConversationTabListener implements View.OnClickListener{
	final AppState owner;
	
	ConversationTabListener(AppState owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		//1: 会话
		if(this.owner.currentIndex!=1){
			this.owner.startActivity(1,null);
		}
	}
		
}
