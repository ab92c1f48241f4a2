/*
 * Click handler for the settings tab: opens index 3 through AppState unless settings is already
 * current.
 */
package com.cynofen.wetogether.common;

import android.view.View;

class SettingTabListener implements View.OnClickListener{
	final AppState owner;
	
	SettingTabListener(AppState owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		//3: 设置
		if(this.owner.currentIndex!=3){
			this.owner.startActivity(3,null);
		}
	}
		
}
