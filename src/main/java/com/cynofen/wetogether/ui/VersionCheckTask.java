/*
 * Checks for a new app version from the settings screen. onPreExecute shows a loading dialog and
 * reads the installed version name, and doInBackground fetches version info from the server.
 * onPostExecute closes the dialog and, on code 1, hands the result to
 * SettingActivity.checkVersion. A null result shows a network-error toast, and any other code a
 * generic error toast.
 */
package com.cynofen.wetogether.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import org.json.JSONException;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.VersionInfo;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.common.Logger;

class VersionCheckTask extends AsyncTask {

	final SettingActivity activity;
	/**
	 * Filled in onPreExecute from the package manager, and stays empty when the package lookup
	 * fails.
	 */
	private String versionName = "";

	VersionCheckTask(SettingActivity activity) {
		super();
		this.activity = activity;
	}

	protected VersionInfo checkVersion(Void[] params) {
		VersionInfo result = null;
		try {
			Logger.debug("SettingActivity", "检测版本");
			result = activity.serverApi.getVersionInfo();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	protected void onVersionResult(VersionInfo result) {

		LoadingDialog.dismissLoading();

		if (result == null) {
			
			AppState.INSTANCE.showToast(activity.getString(R.string.HintNetworkError));
		} else {
			
			// Only code 1 reaches checkVersion, which decides what to show next; any other code is
			// reported as an error.
			if (result.code == 1) {
				activity.checkVersion(result);
			}
			else{
				AppState.INSTANCE.showToast(activity.getString(R.string.Error));
			}
		}

		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return checkVersion((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		onVersionResult((VersionInfo) result);
	}

	@Override
	protected void onPreExecute() {
		
		LoadingDialog.showLoading(activity, activity.getString(R.string.Loading));
		
		PackageManager manager = activity.getPackageManager();
		String packageName = activity.getPackageName();
		try  
        {
			Logger.debug("SettingActivity", "packageName:" + packageName);
            // Flag 1 is PackageManager.GET_ACTIVITIES; only versionName is read from the returned
            // info.
            PackageInfo info = manager.getPackageInfo(packageName, 1);  
            Logger.debug("SettingActivity", "version:" + info.versionName);
            versionName = info.versionName;
        }   
        catch (PackageManager.NameNotFoundException e)   
        {  
            e.printStackTrace();  
            // Falls back to an empty name when the package cannot be found.
            versionName = "";
        }   
		super.onPreExecute();
	}

}
