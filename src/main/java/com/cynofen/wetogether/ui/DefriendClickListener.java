package com.cynofen.wetogether.ui;

import android.view.View;

/**
 * Blacklists the user, or removes them from the blacklist when loadedByName is already set.
 * userIndex records which branch ran.
 */
class DefriendClickListener implements View.OnClickListener {

	final UserDetailActivity activity;

	DefriendClickListener(UserDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		String userId = activity.currentUser.getUid();
		String friendId = activity.userInfo.getUid();
		String noteName = activity.userInfo.getDisplayName();
		String action = "";
		// loadedByName true sends "delete" with index 13. Otherwise "defriend" is sent with index
		// 12.
		if (activity.loadedByName) {
			action = "delete";
			activity.userIndex = 13;
		} else {
			action = "defriend";
			activity.userIndex = 12;
		}

		new FriendActionTask(activity)
				.execute(new String[] { userId, friendId, noteName, action });

	}
}
