/*
 * Click handler for the home tab: opens index 0 through AppState unless home is already current.
 */
package com.cynofen.wetogether.common;

import android.view.View;

class HomeTabListener implements View.OnClickListener{
	final AppState owner;
	
	HomeTabListener(AppState owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		//0: 首页
		if(this.owner.currentIndex!=0){
			this.owner.startActivity(0,null);
		}
	}
		
}
