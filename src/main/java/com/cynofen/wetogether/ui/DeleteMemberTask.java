package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.BaseResult;

/**
 * Removes a member via the server API, then removes them from the
 * local list and refreshes the adapter.
 */
class DeleteMemberTask extends AsyncTask<String, Void, BaseResult> {

    /**
     * Set in doInBackground and read in onPostExecute; AsyncTask makes the background value
     * visible on the UI thread.
     */
    private int position;

    final JoinMemberActivity activity;

    DeleteMemberTask(JoinMemberActivity activity) {
        this.activity = activity;
    }

    /** Calls the API to remove the member. */
    @Override
    protected BaseResult doInBackground(String... params) {

        // Parse arguments in the order they were passed.
        position = Integer.valueOf(params[0]);
        // Params must be {position, user id, login uid}, the order MemberButtonClickListener
        // passes; fewer than three throws.
        String userId = params[1];
        String username = params[2];

        return activity.apiClient.setActivityMemberByMaster(
                activity.currentUser.getUid(),
                activity.currentUser.getLoginPassword(),
                userId,
                username,
                activity.event.getExtraInfo());
    }

    /** Updates the local model on success or shows an error toast. */
    @Override
    protected void onPostExecute(BaseResult result) {

        // Dismissed before any branch, so every outcome clears the dialog shown in onPreExecute,
        // including null.
        LoadingDialog.dismissLoading();

        // A null result is treated as a network failure.
        if (result == null) {
            AppState.INSTANCE.showToast(activity.getString(R.string.ErrorNetwork));
        } else if (result.code == 0) {
            AppState.INSTANCE.showToast(result.message);
        } else if (result.code == 1) {
            Logger.info("JoinMemberActivity", "\u5220\u9664\u6210\u5458\u6210\u529f");
            // Only code 1 removes the row; codes other than 0 and 1 change nothing and show no
            // toast.
            activity.members.remove(position);
            activity.memberAdapter.notifyDataSetChanged();
        }

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LoadingDialog.showLoading(activity, activity.getString(R.string.Sending));
    }
}
