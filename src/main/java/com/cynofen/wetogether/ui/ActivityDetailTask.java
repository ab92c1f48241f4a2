/*
 * Loads an activity's detail and its member list off the UI thread, then sets the detail screen's
 * controls from the result. doInBackground calls fetchActivityDetail, which stores a fetched
 * detail in the screen's activity field and sets loaded. onPostExecute passes the member list to
 * applyActivityDetail, which reads loaded and the list to choose what is visible. onPreExecute
 * runs first and resets loaded to false, so a task never reads a value left from an earlier run.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;
import android.view.View;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.HuoDong;
import com.cynofen.wetogether.data.model.CategoryList;
import com.cynofen.wetogether.data.model.UserExtra;

import java.util.HashMap;

import org.json.JSONException;

class ActivityDetailTask extends AsyncTask {	
	/**
	 * Set only when the detail request returns a non-null result of kind 1. The UI thread reads it
	 * to decide whether the cached image is shown.
	 */
	private boolean loaded;
	
	final HDDetailActivity activity;
	
	ActivityDetailTask(HDDetailActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Runs on the worker thread and reads only infos[0], so the array needs at least one element.
	 * The member list is requested even when the detail request fails, and a JSONException leaves
	 * the list null.
	 */
	protected CategoryList fetchActivityDetail(HuoDong... infos)
	{
		Logger.debug("HDDetailActivity", "getActivityMemberList");
		HashMap detailParams = new HashMap();
		detailParams.put("activityID", infos[0].getExtraInfo());
		detailParams.put("ulongitude", infos[0].getCoverUrl());
		detailParams.put("ulatitude", infos[0].getTag());
		HuoDong detail = this.activity.api.getActivityDetail(detailParams);
		// A null detail or any kind other than 1 leaves the screen's current activity in place.
		if ((detail != null) && (detail.kind == 1))
		{
			Logger.debug("HDDetailActivity", "成功获取活动详情");
			this.activity.activity = detail;
			this.loaded = true;
		} else {
			Logger.debug("HDDetailActivity", "获取活动详情失败");
		}
		
		HashMap memberParams = new HashMap();
		HuoDong info = infos[0];
		Logger.debug("HDDetailActivity", "acid:" + info.extraInfo);
		memberParams.put("activityID", info.extraInfo);
		memberParams.put("username", this.activity.currentUser.getUid());
		CategoryList members = null;
		try {
			members = this.activity.api.getActivityMemberList(memberParams);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return members;
	}
	
	protected void applyActivityDetail(CategoryList result)
	{
		LoadingDialog.dismissLoading();
		String imagePath;
		if (this.loaded)
		{
			// Builds the cached image path from the fresh detail's getEndTime value, which is only
			// stored when loaded is true.
			imagePath = com.cynofen.wetogether.common.FileCacheManager.getInstance().getLocalImagePath(activity.activity.getEndTime(), AppState.INSTANCE.imageDir);
			this.activity.imageLoader.displayImage(imagePath, this.activity.avatarView, this.activity.displayOptions);
		}
		
		if (result != null)
		{
			if (result.kind == 1)
			{
				this.activity.updateViews();
				Logger.debug("HDDetailActivity", "data:" + result.title);
				HDDetailActivity.participants = result.categories;
				this.activity.memberLayout.setVisibility(View.VISIBLE);
				int count = result.categories.size();
				// Linear scan by uid that stops at the first match, and an empty list leaves found
				// false. Example: with members [a, me, b], the loop ends after index 1.
				boolean found = false;
				for (int index = 0; (!found) && (index < count); index++)
				{
					boolean matches = ((UserExtra)result.categories.get(index)).getUid().equals(this.activity.currentUser.getUid());
					found =  matches;
				}
				
				// The owner's controls are never changed here; only other viewers get the join,
				// quit and group chat state.
				if (!this.activity.isOwner)
				{
					// Any status other than 0 hides both join and quit. The action row stays
					// visible only for a viewer already in the member list.
					int status = this.activity.activity.refreshStatus();
					if (status != 0)
					{
						Logger.debug("HDDetailActivity", "活动状态不是未开始状态，不能加入，不能退出");
						this.activity.joinLayout.setVisibility(View.GONE);
						this.activity.quitLayout.setVisibility(View.GONE);
						if (!found) {
							this.activity.actionLayout.setVisibility(View.GONE);
						}
					} else if (!found) {
						Logger.debug("HDDetailActivity", "活动未开始，用户未参加活动");
						this.activity.actionLayout.setVisibility(View.VISIBLE);
						this.activity.joinLayout.setVisibility(View.VISIBLE);
						this.activity.quitLayout.setVisibility(View.GONE);
						this.activity.groupChatLayout.setVisibility(View.GONE);
					} else  {
						Logger.debug("HDDetailActivity", "活动未开始，用户参加活动");
						this.activity.actionLayout.setVisibility(View.VISIBLE);
						this.activity.joinLayout.setVisibility(View.GONE);
						this.activity.quitLayout.setVisibility(View.VISIBLE);
						this.activity.groupChatLayout.setVisibility(View.VISIBLE);
					}
				}
			} else if (result.title != null) {
				// A member list of another kind only shows its title as a toast. A null list
				// changes nothing beyond the image step above.
				AppState.INSTANCE.showToast(result.title);
			}
		}
		super.onPostExecute(result);
	}

	/**
	 * The cast requires the execute arguments to be an actual HuoDong array.
	 */
	protected Object doInBackground(Object[] params) {
		return fetchActivityDetail((HuoDong[])params);
	}

	protected void onPostExecute(Object result) {
		applyActivityDetail((CategoryList)result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		LoadingDialog.showLoading(activity, activity.getString(R.string.Loading));
		this.loaded = false;
	}
}
