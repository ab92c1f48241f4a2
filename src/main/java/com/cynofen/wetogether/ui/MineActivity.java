package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.cynofen.wetogether.R;

public class MineActivity extends BaseActivity {
	private LinearLayout profileLayout,  settingsLayout,  friendsLayout,  logoutLayout;

	private void bindListeners() {	
		profileLayout.	setOnClickListener(new MineHuoDongClickListener(this));
		settingsLayout.	setOnClickListener(new MineProfileClickListener(this));			
		friendsLayout.	setOnClickListener(new MineFriendListClickListener(this));			
		logoutLayout.	setOnClickListener(new MineBlockedListClickListener(this));
	}

	public void initViews(){
		setContentView(R.layout.mine);
		profileLayout= (LinearLayout)findViewById(R.id.layoutMineHuoDong);		
		settingsLayout= (LinearLayout) findViewById(R.id.layoutMineProfile);	
		friendsLayout= (LinearLayout)findViewById(R.id.layoutFriends);
		logoutLayout= (LinearLayout)findViewById(R.id.layoutBlacklist);
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();	
	}	
}
