/*
 * Gives the conversation tab press feedback: while another screen is current, a press turns the
 * label orange and a release or cancel turns it back to gray.
 */
package com.cynofen.wetogether.common;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.ui.BaseActivity;

class ConversationTabTouchListener implements View.OnTouchListener{
	final AppState owner;
	private final ImageView icon;
	private final BaseActivity activity;
	private final TextView label;
	
	ConversationTabTouchListener(AppState owner,TextView label,BaseActivity activity,ImageView icon){
		this.owner=owner;
		this.label=label;
		this.activity=activity;
		this.icon=icon;
	}
	
	@Override
	public boolean onTouch(View v,MotionEvent event) {
		if(this.owner.currentIndex!=1){
			// Any action other than UP or CANCEL, including MOVE, counts as a press.
			if(event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL){
				this.label.setTextColor(activity.getResources().getColor(R.color.gray_a));
				// Both branches set tabbar_talk, so only the label colour changes on touch.
				this.icon.setImageResource(R.drawable.tabbar_talk);
			}else{
				this.label.setTextColor(activity.getResources().getColor(R.color.orange_0));
				this.icon.setImageResource(R.drawable.tabbar_talk);
			}
			// Returns false in both branches so the event still reaches the click listener that
			// opens the tab.
			return false;
		}return false;
	}
		
}
