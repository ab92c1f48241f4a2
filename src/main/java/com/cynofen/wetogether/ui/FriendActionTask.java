/*
 * Background task for UserDetailActivity: doInBackground posts the four string parameters plus the
 * current password to the server, and onPostExecute applies the outcome on the main thread. The
 * caller must set activity.friendAction to a value from 10 to 13 before execute, because the
 * result handler switches on that field, not on the action string that was sent. The loading
 * dialog opened in onPreExecute is closed as soon as the result arrives. A null result shows a
 * failure toast; a non-null result with a code other than 1 is only logged.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;
import android.view.View;

import java.util.HashMap;

import org.json.JSONException;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.data.model.UserProfile;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.database.AppDatabase;

/**
 * Sends a friend relation change and, on code 1, updates the rows and the local friend store
 * according to activity.friendAction.
 */
class FriendActionTask extends AsyncTask {

	final UserDetailActivity activity;

	/**
	 * params must hold at least four entries in the order userId, friendId, noteName, action, as
	 * the click listeners build them; fewer throws ArrayIndexOutOfBoundsException.
	 */
	protected BaseResult setFriendRelation(String[] params) {

		String userId = params[0];
		String friendId = params[1];
		String noteName = params[2];
		String action = params[3];

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userID", userId);
		map.put("friendID", friendId);
		map.put("noteName", noteName);
		map.put("action", action);
		// The password is read from the activity at request time, not taken from params.
		map.put("password", activity.currentUser.getPassword());

		Logger.debug("UserDetailActivity", "设置好友:" + action);
		
		BaseResult result = null;
		try {
			result = activity.serverApi.setFriendList(map);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	protected void onRelationResult(BaseResult result) {

		// Dismissed before any branch, so the dialog closes on success, on failure and on unknown
		// codes alike.
		LoadingDialog.dismissLoading();

		if (result != null) {
			Logger.debug("UserDetailActivity",
					"设置好友 code:" + result.code + " content:" + result.message);
			if (result.code == 1) {
				// friendAction 10 adds a friend, 11 deletes one, 12 blacklists and 13 removes from
				// the blacklist; any other value falls to default and leaves the screen unchanged.
				switch (activity.friendAction) {
				// 发出添加好友请求
				case 10:
					// Becoming a friend also clears the blacklist state and puts row 3 back to its
					// blacklist label.
					activity.isFriend = true;
					activity.row1Text.setText(activity.getString(R.string.DeleteFriend));
					activity.row1Icon
							.setImageResource(R.drawable.bottom_delete_btn);
					activity.isBlacklisted = false;
					activity.row3Text.setText(activity.getString(R.string.Black));
					activity.row3Icon.setImageResource(R.drawable.bottom_black_btn);

					// geoInfo is built from userInfo only when missing and is tagged with the
					// logged-in uid, so the stored row belongs to this account.
					if (activity.geoInfo == null) {
						activity.geoInfo = new UserProfile(activity.userInfo);
						activity.geoInfo.setLoginUid(activity.currentUser.getUid());
					}

					AppDatabase.getInstance().saveFriend(activity.geoInfo);
					break;

				// 发出解除好友请求
				case 11:
					activity.isFriend = false;
					activity.row1Text.setText(activity.getString(R.string.AddFriend));
					activity.row1Icon
							.setImageResource(R.drawable.bottom_add_btn);

					// Removes the local row keyed by the viewed user's uid together with the
					// logged-in uid.
					AppDatabase.getInstance().deleteFriend(
							activity.userInfo.getUid(), activity.currentUser.getUid());
					break;

				// 发出拉黑请求
				case 12:
					activity.row3Text.setText(activity.getString(R.string.PullWhite));
					activity.row3Icon
							.setImageResource(R.drawable.bottom_deblack_btn);
					activity.isBlacklisted = true;
					activity.row1Text.setText(activity.getString(R.string.AddFriend));
					activity.row1Icon
							.setImageResource(R.drawable.bottom_add_btn);
					// Blacklisting hides rows 1 and 2; case 13 makes them visible again.
					activity.row1.setVisibility(View.GONE);
					activity.row2.setVisibility(View.GONE);

					activity.isFriend = false;

					if (activity.geoInfo == null) {
						activity.geoInfo = new UserProfile(activity.userInfo);
						activity.geoInfo.setLoginUid(activity.currentUser.getUid());
					}
					// Score "1" marks the stored entry as blacklisted, matching
					// FriendStatusLoadTask, where any nonzero score means blacklisted.
					activity.geoInfo.setScore(String.valueOf(1));

					AppDatabase.getInstance().saveFriend(activity.geoInfo);
					break;

				// 发出解除拉黑请求
				case 13:
					activity.row3Text.setText(activity.getString(R.string.Black));
					activity.row3Icon.setImageResource(R.drawable.bottom_black_btn);
					activity.row1Text.setText(activity.getString(R.string.AddFriend));
					activity.row1Icon
							.setImageResource(R.drawable.bottom_add_btn);
					activity.row1.setVisibility(View.VISIBLE);
					activity.row2.setVisibility(View.VISIBLE);

					activity.isBlacklisted = false;
					activity.isFriend = false;

					// Unblocking deletes the local row entirely and leaves isFriend false, so the
					// user ends up neither a friend nor blacklisted.
					AppDatabase.getInstance().deleteFriend(
							activity.userInfo.getUid(), activity.currentUser.getUid());
					break;

				default:
					break;
				}
			}
		} else {
			// Only a null result gets a toast here.
			AppState.INSTANCE.showToast(activity.getString(R.string.SetFriendFailure));
		}
		
	}

	FriendActionTask(UserDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		// The varargs array is the String[] handed to execute, so the cast holds as long as
		// callers pass a String array.
		return setFriendRelation((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		onRelationResult((BaseResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		LoadingDialog.showLoading(activity, activity.getString(R.string.Loading));
	}

}
