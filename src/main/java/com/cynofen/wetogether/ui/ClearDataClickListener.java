/*
 * Clears the app cache from the settings screen while a loading dialog is shown. It flags the home
 * screen for a refresh, and a delayed runnable closes the dialog afterwards.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;

class ClearDataClickListener implements View.OnClickListener {

	final SettingActivity activity;

	ClearDataClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        LoadingDialog.showLoading(activity, activity.getString(R.string.Loading));
        AppState.INSTANCE.clearCache();
        // Static flag read by HomeActivity; it is set only after clearCache returns, so a refresh
        // triggered by it works with the emptied cache.
        HomeActivity.needRefresh = true;
        // Dismiss the loading dialog after one second
        activity.clearCacheItem.postDelayed(new ClearDataDismissRunnable(this), 1000L);
	}
}
