/*
 * Runs after UserProfileLoadTask when another user's profile is shown. It fetches the logged-in
 * user's simplified friend list in the background and searches it on the main thread for the
 * viewed uid. The resulting isFriend and isBlacklisted flags set the labels of row 1 (add or
 * delete friend) and row 3 (blacklist or unblacklist). The click listeners and FriendActionTask
 * read these flags later.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.CategoryList;
import com.cynofen.wetogether.data.model.UserAccount;
import com.cynofen.wetogether.common.Logger;

/**
 * Fetches the current user's friend list and works out whether the viewed user is a friend
 * (isFriend) or blacklisted (isBlacklisted), then sets the row labels to match.
 */
class FriendStatusLoadTask extends AsyncTask {

	final UserDetailActivity activity;

	protected CategoryList fetchFriendStatus(String[] params) {
		HashMap<String, String> map = new HashMap<String, String>();
		// params[0] is the logged-in uid, so the list holds the current user's friends, not the
		// viewed user's.
		map.put("userID", params[0]);
		map.put("password", activity.currentUser.getPassword());

		CategoryList result = null;
		try {
			result = activity.serverApi.getSimpleFriendList(map);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	protected void onFriendStatusLoaded(CategoryList CategoryList) {

		if (CategoryList != null) {
			Logger.debug("UserDetailActivity", "获取简单成员列表 code:"
					+ CategoryList.kind + " msg: " + CategoryList.title);

			// kind 1 is success; 10 means the list is empty, and any other kind is only logged.
			if (CategoryList.kind == 1) {

				activity.tagRow.setVisibility(View.VISIBLE);

				// Both flags are reset before the scan, so a user missing from the list ends up
				// neither a friend nor blacklisted.
				activity.isFriend = false;
				activity.isBlacklisted = false;
				for (UserAccount user : (List<UserAccount>) CategoryList.categories) {

					if (user.getUid().equals(activity.userInfo.getUid())) {
						// 已经是好友
						activity.isFriend = true;
						// A score of 0 means a plain friend; any other value, such as the 1 that
						// FriendActionTask stores, means blacklisted.
						if (user.getScore() == 0) {
							activity.isBlacklisted = false;
						} else {
							activity.isBlacklisted = true;
						}
						// The scan stops at the first matching uid, so any later duplicate entry
						// is ignored.
						break;
					}
				}

				if (activity.isBlacklisted) {
					activity.row3Text.setText(activity.getString(R.string.PullWhite));
					activity.row3Icon
							.setImageResource(R.drawable.bottom_deblack_btn);
					// Blacklisted users lose rows 1 and 2, the same as after a blacklist action in
					// FriendActionTask.
					activity.row1.setVisibility(View.GONE);
					activity.row2.setVisibility(View.GONE);
				} else {
					activity.row3Text.setText(activity.getString(R.string.Black));
					activity.row3Icon.setImageResource(R.drawable.bottom_black_btn);
				}

				if (activity.isFriend) {
					activity.row1Text.setText(activity.getString(R.string.DeleteFriend));
					activity.row1Icon
							.setImageResource(R.drawable.bottom_delete_btn);
				} else {
					activity.row1Text.setText(activity.getString(R.string.AddFriend));
					activity.row1Icon.setImageResource(R.drawable.bottom_add_btn);
				}
			}

			else if (CategoryList.kind == 10) {
				// An empty list leaves both flags and the row labels as they were; only the tag
				// row is shown.
				activity.tagRow.setVisibility(View.VISIBLE);
				Logger.debug("UserDetailActivity", "此用户没有好友");
			} else {
				Logger.debug("UserDetailActivity", "获取好友列表失败");
			}
		} else {
			Logger.debug("UserDetailActivity", "获取好友失败");
		}

		super.onPostExecute(CategoryList);
	}

	FriendStatusLoadTask(UserDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchFriendStatus((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object CategoryList) {
		onFriendStatusLoaded((CategoryList) CategoryList);
	}

}
