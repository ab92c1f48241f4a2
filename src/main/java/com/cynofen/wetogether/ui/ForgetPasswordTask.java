/*
 * Asks the server, off the main thread, to handle a password reset for one email. The email is the
 * first string passed to execute. onPreExecute shows a loading dialog, the background step calls
 * the API client's forgetPassword, and handleResult dismisses the dialog and picks a toast from
 * the result.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;

import org.json.JSONException;

class ForgetPasswordTask extends AsyncTask<String, Void, BaseResult> {
    final ForgetPasswordActivity activity;

    ForgetPasswordTask(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    protected BaseResult requestPasswordReset(String... param) {
        BaseResult result = null;
        // Only param[0] is read, so execute must get at least one string.
        String s = param[0];
        try {
            result = this.activity.apiClient.forgetPassword(s);
        } catch (JSONException e) {
            // A JSON failure is printed and yields null, which is handled as a network error.
            e.printStackTrace();
        }
        return result;
    }

    protected void handleResult(BaseResult result) {
        LoadingDialog.dismissLoading();
        // 0 is View.VISIBLE; every outcome except code 1 shows the submit button again.
        if (result == null) {
            AppState.INSTANCE.showToast(this.activity.getString(R.string.ErrorNetwork));
            activity.submitButton.setVisibility(0);
        } else if (result.code == 10) {
            AppState.INSTANCE.showToast(this.activity.getString(R.string.ErrorEmailExist));
            activity.submitButton.setVisibility(0);
        } else if (result.code != 1) {
            AppState.INSTANCE.showToast(this.activity.getString(R.string.SendFailure));
            activity.submitButton.setVisibility(0);
        } else if (result.code == 1) {
            AppState.INSTANCE.showToast(this.activity.getString(R.string.HintPasswordSendToEmail));
        }
        super.onPostExecute(result);
    }

    @Override
    protected BaseResult doInBackground(String... array) {
        return this.requestPasswordReset(array);
    }

    @Override
    protected void onPostExecute(BaseResult baseResult) {
        this.handleResult(baseResult);
    }

    @Override
    protected void onPreExecute() {
        LoadingDialog.showLoading(this.activity, this.activity.getString(R.string.Sending));
        super.onPreExecute();
    }
}
