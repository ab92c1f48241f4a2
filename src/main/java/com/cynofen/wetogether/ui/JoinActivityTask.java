/*
 * Sends a join or leave request for the current user off the UI thread. It then updates the detail
 * screen's buttons and the shared participant list to match. updateMembership records in adding
 * whether the action was "add", and applyMembershipResult reads that flag on the UI thread to
 * choose its branch. The participant list is the static one that ActivityDetailTask fills.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;
import android.view.View;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.data.model.UserExtra;

import java.util.HashMap;

class JoinActivityTask extends AsyncTask
{
	/**
	 * True only when args[2] equals "add". Every other action is handled as leaving.
	 */
	private boolean adding;
	
	final HDDetailActivity activity;
	
	JoinActivityTask(HDDetailActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * args must hold four strings in this order: user id, activity id, action and limit count.
	 */
	protected BaseResult updateMembership(String[] args)
	{
		HashMap params = new HashMap();
		params.put("userID", args[0]);
		params.put("activityID", args[1]);
		params.put("action", args[2]);
		params.put("username", this.activity.currentUser.getUid());
		if ("add".equals(args[2]))
			this.adding = true;
		else {
			this.adding = false;
		}
		params.put("limitCount", args[3]);
		return this.activity.api.changeMembership(params);		
	}

	protected void applyMembershipResult(BaseResult result) {
		LoadingDialog.dismissLoading();
		if (result != null)
		{
			if (result.code == 1)
			{
				if (!this.adding)
				{
					// Removes only the first entry whose uid matches. If none matches, the list
					// stays unchanged.
					for (int index = 0; index < HDDetailActivity.participants.size(); index++)
					{
						boolean isMe = ((UserExtra)HDDetailActivity.participants.get(index)).getUid().equals(this.activity.currentUser.getUid());
						if (isMe)
						{
							HDDetailActivity.participants.remove(index);
							break;
						}
					}
					
					this.activity.joinLayout.setVisibility(View.VISIBLE);
					this.activity.quitLayout.setVisibility(View.GONE);
					this.activity.groupChatLayout.setVisibility(View.GONE);
					this.activity.notifyJoinRequest();
				} else {
					this.activity.joinLayout.setVisibility(View.GONE);
					this.activity.quitLayout.setVisibility(View.VISIBLE);
					this.activity.groupChatLayout.setVisibility(View.VISIBLE);
					// Appends a local entry with the user's id, nickname, avatar and a count of
					// "0" instead of reloading the list. A second successful add appends a second
					// entry.
					UserExtra member = new UserExtra();
					member.setIdentity(this.activity.currentUser.getUid());
					member.setNickname(this.activity.currentUser.getDisplayName());
					member.setAvatar(this.activity.currentUser.getAvatar());
					member.setCount("0");
					HDDetailActivity.participants.add(member);
					this.activity.notifyLeaveRequest();
				}
			} else if (result.getMessage() != null) {
				AppState.INSTANCE.showToast(result.getMessage());
			}
		} else {
			AppState.INSTANCE.showToast(this.activity.getString(R.string.ActionFailure));
		}
		super.onPostExecute(result);
	}

	protected void onPreExecute() {
		LoadingDialog.showLoading(activity, "");
		super.onPreExecute();
	}

	protected Object doInBackground(Object[] params) {
		return updateMembership((String[])params);
	}

	protected void onPostExecute(Object result) {
		applyMembershipResult((BaseResult)result);
	}
}
