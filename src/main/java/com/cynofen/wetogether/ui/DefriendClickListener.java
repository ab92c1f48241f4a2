package com.cynofen.wetogether.ui;

import android.view.View;

/**
 * Blacklists the user, or removes them from the blacklist when isBlacklisted is already set.
 * friendAction records which branch ran.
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
		// isBlacklisted true sends "delete" with index 13. Otherwise "defriend" is sent with index
		// 12.
		if (activity.isBlacklisted) {
			action = "delete";
			activity.friendAction = 13;
		} else {
			action = "defriend";
			activity.friendAction = 12;
		}

		new FriendActionTask(activity)
				.execute(new String[] { userId, friendId, noteName, action });

	}
}
