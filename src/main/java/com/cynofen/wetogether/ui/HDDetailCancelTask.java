/*
 * Cancels the shown activity on the server, off the main thread. The background step sends the
 * activity id, the user's uid and the user's password to cancelHuodong. On code 1 it also deletes
 * the local limit record for this user and activity and calls broadcastToParticipants, both still
 * on the background thread. The UI step dismisses the loading dialog; on success it sets
 * HomeActivity.needRefresh and closes the screen.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import java.util.HashMap;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.common.Logger;

import org.json.JSONException;

class HDDetailCancelTask extends AsyncTask<Void, Void, BaseResult> {
    final HDDetailActivity activity;

    HDDetailCancelTask(HDDetailActivity activity) {
        this.activity = activity;
    }

    protected BaseResult cancelActivity(Void... paramVarArgs) {
        HashMap map = new HashMap();
        map.put("activityID", this.activity.activity.getExtraInfo());
        map.put("userID", this.activity.currentUser.getUid());
        map.put("password", this.activity.currentUser.getPassword());
        BaseResult baseResult = null;
        try {
            baseResult = this.activity.api.cancelHuodong(map);
            // Local cleanup and the broadcast happen only after code 1. A null or other result
            // leaves local data untouched.
            if (baseResult != null && baseResult.code == 1) {
                AppDatabase.getInstance().deleteActivityLimit(this.activity.currentUser.getUid(), this.activity.activity.getExtraInfo());
                activity.broadcastToParticipants();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseResult;
    }

    protected void handleResult(BaseResult result) {
        LoadingDialog.dismissLoading();
        if (result != null) {
            // A non-null result with any code other than 1 dismisses the dialog without a toast
            // and keeps the screen open.
            if (result.code == 1) {
                Logger.log("HDDetailActivity", "取消活动成功");
                HomeActivity.needRefresh = true;
                this.activity.finish();
            }
        } else {
            AppState.INSTANCE.showToast(activity.getString(R.string.ErrorNetwork));
        }
        super.onPostExecute(result);
    }

    @Override
    protected BaseResult doInBackground(Void... paramArrayOfVoid) {
        return cancelActivity(paramArrayOfVoid);
    }

    @Override
    protected void onPostExecute(BaseResult paramBaseResult) {
        handleResult(paramBaseResult);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Here super runs before the dialog is shown; the order does not matter because
        // AsyncTask's own onPreExecute is empty.
        LoadingDialog.showLoading(this.activity, this.activity.getString(R.string.CancelActivity));
    }
}
