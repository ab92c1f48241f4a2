package com.cynofen.wetogether.ui;

import android.os.AsyncTask;
import android.os.Bundle;

import org.json.JSONException;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;

/**
 * Runs the email check off the main thread and reports the outcome on the main thread with a toast
 * or the profile screen.
 */
class EmailCheckTask extends AsyncTask {
	
	/**
	 * Read on the background thread for the email, and on the main thread for email, password and
	 * resources.
	 */
	final RegisterActivity activity;

	/**
	 * Sends only activity.email; params are ignored. A JSONException is logged and yields null,
	 * which the result handler treats as an error.
	 */
	protected BaseResult checkEmail(String[] params) {
		ServerApi api = new ServerApi();
		BaseResult result = null;
		try {
			result = api.checkEmail(activity.email);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	protected void onEmailChecked(BaseResult result) {
		LoadingDialog.dismissLoading();
		// A null result means the request or its parsing failed. Any code other than 0 or 1 is
		// shown as the same error.
		if(result == null){
			AppState.INSTANCE.showToast(activity.getResources().getString(
					R.string.Error));
		}
		else if(result.code == 0){
			AppState.INSTANCE.showToast(activity.getResources().getString(
					R.string.ErrorEmailAlreadyExist));
		}
		else if(result.code == 1){
			// Code 1 passes the email and password to the profile screen (6) instead of showing a toast.
			Bundle bundle = new Bundle();  
			bundle.putString("email", activity.email);  
			bundle.putString("password", activity.password);  
			
			AppState.INSTANCE.startActivity(6,
					bundle);
			
		}
		else {
			AppState.INSTANCE.showToast(activity.getResources().getString(
					R.string.Error));
		}
		
		// Called after the result is handled. AsyncTask's own onPostExecute does nothing.
		super.onPostExecute(result);
	}

	EmailCheckTask(RegisterActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return checkEmail((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		onEmailChecked((BaseResult) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// This dialog is dismissed at the start of onEmailChecked, whatever the outcome.
		LoadingDialog.showLoading(activity, "loading...");
	}

}
