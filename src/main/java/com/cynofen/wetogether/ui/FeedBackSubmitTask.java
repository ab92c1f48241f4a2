/*
 * Sends the current user's feedback off the main thread. onPreExecute shows a loading dialog.
 * doInBackground calls the API client with the user's uid, email, an empty string and the text
 * saved in activity.content. onPostExecute dismisses the dialog and reacts to the result.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;

import org.json.JSONException;

class FeedBackSubmitTask extends AsyncTask<Void, Void, BaseResult> {
    final FeedBackActivity activity;

    FeedBackSubmitTask(FeedBackActivity activity) {
        this.activity = activity;
    }

    protected BaseResult submitFeedback(Void... params) {
        BaseResult result = null;
        try {
            result = this.activity.apiClient.sendFeedback(this.activity.currentUser.getUid(), activity.currentUser.getEmail(), "", this.activity.content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void handleResult(BaseResult result) {
        LoadingDialog.dismissLoading();
        if (result == null) {
            AppState.INSTANCE.showToast(this.activity.getString(R.string.ErrorNetwork));
        } else if (result.code != 0 && result.code == 1) {
            AppState.INSTANCE.showToast(this.activity.getString(R.string.FeedBackSuccess));
            this.activity.finish();
        }
        super.onPostExecute(result);
    }

    @Override
    protected BaseResult doInBackground(Void... paramVarArgs) {
        return this.submitFeedback(paramVarArgs);
    }

    @Override
    protected void onPostExecute(BaseResult paramBaseResult) {
        this.handleResult(paramBaseResult);
    }

    @Override
    protected void onPreExecute() {
        LoadingDialog.showLoading(this.activity, this.activity.getString(R.string.Sending));
        super.onPreExecute();
    }
}
