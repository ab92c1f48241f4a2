/*
 * Menu screen that opens the user's activities, profile, friends list or blocked list through one
 * click listener per layout. onCreate must inflate and look up the layouts in initViews before
 * bindListeners attaches listeners to them.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.cynofen.wetogether.R;

public class MineActivity extends BaseActivity {
	private LinearLayout huoDongLayout,  profileLayout,  friendsLayout,  blacklistLayout;

	private void bindListeners() {	
		huoDongLayout.	setOnClickListener(new MineHuoDongClickListener(this));
		profileLayout.	setOnClickListener(new MineProfileClickListener(this));			
		friendsLayout.	setOnClickListener(new MineFriendListClickListener(this));			
		blacklistLayout.	setOnClickListener(new MineBlockedListClickListener(this));
	}

	public void initViews(){
		setContentView(R.layout.mine);
		huoDongLayout= (LinearLayout)findViewById(R.id.layoutMineHuoDong);		
		profileLayout= (LinearLayout) findViewById(R.id.layoutMineProfile);	
		friendsLayout= (LinearLayout)findViewById(R.id.layoutFriends);
		blacklistLayout= (LinearLayout)findViewById(R.id.layoutBlacklist);
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();	
	}	
}
