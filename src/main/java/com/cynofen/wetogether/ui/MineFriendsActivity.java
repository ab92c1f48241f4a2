package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.a.a.b.d_2;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.Location;
import com.cynofen.wetogether.data.model.User2;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.database.AppDatabase;

import java.util.List;

public class MineFriendsActivity extends BaseInputActivity {
	
	private Button backButton;
	MineFriendsAdapter friendsAdapter;
	private ListView friendsList;
	List friends;
	private Location location;
	User2 currentUser;
	int blackListMode;
	com.a.a.b.g imageLoader;
	d_2 displayOptions;
	com.a.a.b.a.d imageCache;

	@Override
	public void initView() {
		Bundle b=getIntent().getExtras();
		//0 是朋友    1是黑名单模式
		blackListMode=b.getInt("isblack",0);
		location = AppState.INSTANCE.getLocation();
		currentUser=AppState.INSTANCE.querySession();
		if(blackListMode==0){
			friends = AppDatabase.getInstance().queryFriends( currentUser.getUidValue());
		}
		else{
			friends = AppDatabase.getInstance().queryBlacklist(currentUser.getUidValue());
		}
		
		new MineFriendsLoadTask(this).execute();
		imageLoader=FileCacheManager.getInstance().getImageLoader();
		displayOptions=FileCacheManager.getInstance().createDisplayOptions(
			R.drawable.morentouxiang, R.drawable.morentouxiang, R.drawable.morentouxiang,
			true, true);
		imageCache = FileCacheManager.getImageCache();
	}

	@Override
	public void initData() {
		setContentView(R.layout.iwe_friends_layout);			
		backButton = (Button) findViewById(R.id.back);
		friendsList = (ListView) findViewById(R.id.selectfriend_listview);	
		friendsAdapter = new MineFriendsAdapter(this);		
		friendsList.setAdapter(friendsAdapter);
	}

	@Override
	public void initListeners() {
		backButton.setOnClickListener(new MineFriendsCloseClickListener(this));
		friendsList.setOnItemClickListener(new FriendItemClickListener(this));
	}
	
	@Override
	protected void onResume() {
		if(blackListMode==0){
			friends = AppDatabase.getInstance().queryFriends( currentUser.getUidValue());
			friendsAdapter.notifyDataSetChanged();
		}
		else{
			friends = AppDatabase.getInstance().queryBlacklist(currentUser.getUidValue());
			friendsAdapter.notifyDataSetChanged();
		}	
		super.onResume();
	}
	
}
