package com.cynofen.wetogether.ui;

import android.view.View;

/**
 * Adds the friend when not yet a friend, otherwise deletes them. friendAction tells FriendActionTask
 * which UI update to apply.
 */
class FriendToggleClickListener implements View.OnClickListener {

	final UserDetailActivity activity;

	FriendToggleClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		String userId = activity.currentUser.getUid();
		String friendId = activity.userInfo.getUid();
		String noteName = activity.userInfo.getDisplayName();
		String action = "";
		// isFriend means already a friend: action "delete" uses index 11, and "add" uses index
		// 10.
		if (activity.isFriend) {
			action = "delete";
			activity.friendAction = 11;
		} else {
			action = "add";
			activity.friendAction = 10;
		}

		new FriendActionTask(activity)
				.execute(new String[] { userId, friendId, noteName, action });
	}
}
