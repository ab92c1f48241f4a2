/*
 * Lists either the current user's friends or their blacklist, read from AppDatabase for the
 * current session's uid value. The "isblack" extra selects the mode: 0, the default, means
 * friends, and any other value means blacklist. initView loads the list and starts
 * MineFriendsLoadTask, initData binds the list to MineFriendsAdapter, and onResume queries the
 * same table again so the list refreshes on return.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.Location;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.data.model.UserProfile;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.database.AppDatabase;

import java.util.List;

public class MineFriendsActivity extends BaseInputActivity {
	
	private Button backButton;
	MineFriendsAdapter friendsAdapter;
	private ListView friendsList;
	List<UserProfile> friends;
	private Location location;
	SessionUser currentUser;
	/**
	 * Read once from the "isblack" extra, and used by both initView and onResume to pick the
	 * table.
	 */
	int blackListMode;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	ImageLoadingListener imageCache;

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
		
		// The task starts before initData has created friendsAdapter or the ListView.
		new MineFriendsLoadTask(this).execute();
		imageLoader=FileCacheManager.getInstance().getImageLoader();
		displayOptions=FileCacheManager.getInstance().buildDisplayOptions(
			R.drawable.user_avatar, R.drawable.user_avatar, R.drawable.user_avatar,
			true, true);
		imageCache = FileCacheManager.newLoadingListener();
	}

	@Override
	public void initData() {
		setContentView(R.layout.minefriends);			
		backButton = (Button) findViewById(R.id.btnNavBack);
		friendsList = (ListView) findViewById(R.id.lvFriends);	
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
		// Runs on every resume, including the first one, so friendsAdapter must already exist from
		// initData. The friends field is replaced with a fresh query before the adapter is
		// notified.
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
