/*
 * Gives the settings tab press feedback while another screen is current: a press shows the orange
 * label and highlighted icon, and a release or cancel restores the gray label and plain icon.
 */
package com.cynofen.wetogether.common;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.ui.BaseActivity;

class SettingTabTouchListener implements View.OnTouchListener{
	final AppState owner;
	private final ImageView icon;
	private final BaseActivity activity;
	private final TextView label;
	
	SettingTabTouchListener(AppState owner,TextView label,BaseActivity activity,ImageView icon){
		this.owner=owner;
		this.label=label;
		this.activity=activity;
		this.icon=icon;
	}
	
	@Override
	public boolean onTouch(View v,MotionEvent event) {
		if(this.owner.currentIndex!=3){
			// Any action other than UP or CANCEL, including MOVE, counts as a press.
			if(event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL){
				this.label.setTextColor(activity.getResources().getColor(R.color.gray_a));
				this.icon.setImageResource(R.drawable.tabbar_settings);
			}else{
				this.label.setTextColor(activity.getResources().getColor(R.color.orange_0));
				this.icon.setImageResource(R.drawable.tabbar_settings_c);
			}
			// Returns false so the click listener still receives the touch and opens settings.
			return false;
		}return false;
	}
		
}
