/*
 * Sends a new status for the detail screen's activity off the UI thread and updates the screen
 * from the reply. updateActivityStatus posts the activity id, status, user id and password. On a
 * reply code of 1 it also deletes the local limit record for this user and activity.
 * applyStatusResult then updates the status fields, hides the options button and sets the home
 * screen's refresh flag.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;
import android.view.View;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.BaseResult;

import java.util.HashMap;

import org.json.JSONException;

class SetStatusTask extends AsyncTask {
	final HDDetailActivity activity;
	
	SetStatusTask(HDDetailActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Only statuses[0] is sent, as a decimal string. A JSONException from the request makes the
	 * method return null.
	 */
	protected BaseResult updateActivityStatus(Integer[] statuses)
	{
		HashMap params = new HashMap();
		params.put("activityID", this.activity.activity.getExtraInfo());
		params.put("status", String.valueOf(statuses[0]));
		params.put("userID", this.activity.currentUser.getUid());
		params.put("password", this.activity.currentUser.getPassword());
		BaseResult result = null;
		try
		{
			result = this.activity.api.setActivityStatus(params);
			if ((result != null) && (result.code == 1))
			{
				com.cynofen.wetogether.database.AppDatabase.getInstance().deleteActivityLimit(this.activity.currentUser.getUid(), this.activity.activity.getExtraInfo());
			}
		} catch (JSONException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	protected void applyStatusResult(BaseResult result) {
		LoadingDialog.dismissLoading();
		if (result != null)
		{
			if (result.code == 1)
			{
				Logger.debug("HDDetailActivity", "设置活动状态 = > 完成 成功");
				// The local status becomes 2 whatever value was passed to execute.
				this.activity.status = 2;
				this.activity.activity.setStatus(String.valueOf(2));
				this.activity.optionsButton.setVisibility(View.GONE);
				HomeActivity.needRefresh = true;
			} else {
				// Any other code is only logged, with no message for the user. A null result shows
				// the generic failure toast.
				Logger.debug("HDDetailActivity", "设置活动状态失败");
			}
		} else {
			AppState.INSTANCE.showToast(this.activity.getString(R.string.ActionFailure));
		}
		super.onPostExecute(result);
	}

	protected void onPreExecute() {
		super.onPreExecute();
		LoadingDialog.showLoading(activity, this.activity.getString(R.string.Loading));
	}

	protected Object doInBackground(Object[] params) {
		return updateActivityStatus((Integer[])params);
	}

	protected void onPostExecute(Object result) {
		applyStatusResult((BaseResult)result);
	}
}
