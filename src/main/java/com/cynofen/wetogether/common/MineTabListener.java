/*
 * Click handler for the "mine" tab: opens index 2 through AppState unless that tab is already
 * current.
 */
package com.cynofen.wetogether.common;

import android.view.View;

class MineTabListener implements View.OnClickListener{
	final AppState owner;
	
	MineTabListener(AppState owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		//2: 我的
		if(this.owner.currentIndex!=2){
			this.owner.startActivity(2,null);
		}
	}
		
}
