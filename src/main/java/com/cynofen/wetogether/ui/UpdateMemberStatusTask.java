package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.data.model.UserExtra;

/**
 * Updates a member's status on the server.
 *
 * <p>If the current user is the host, sets the member's status and, on
 * success, deletes the stored activity limit of the current user for
 * this event.</p>
 *
 * <p>If the current user is not the host, sets the host's status.</p>
 */
class UpdateMemberStatusTask extends AsyncTask<Integer, Void, BaseResult> {

    /**
     * Set in doInBackground and read in onPostExecute; AsyncTask makes the background values
     * visible on the UI thread.
     */
    private int position;

    private int status;

    final JoinMemberActivity activity;

    UpdateMemberStatusTask(JoinMemberActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls the appropriate API depending on whether the current user is
     * the host or a regular member.
     */
    @Override
    protected BaseResult doInBackground(Integer... params) {

        // Parse arguments in the order they were passed.
        position = params[0];
        status = params[1];
        // Read on the background thread using the position captured at click time.
        UserExtra userExtra = activity.members.get(position);
        BaseResult result;

        // Only the host's call sends the row's uid. A member's call sends just the status, so the
        // clicked row's user is not sent.
        if (activity.isHost) {
            result = activity.apiClient.setActivityMemberStatus(
                    activity.currentUser.getUid(),
                    activity.currentUser.getLoginPassword(),
                    activity.event.getExtraInfo(),
                    String.valueOf(status),
                    userExtra.getUid());

            // The cached limit is cleared only after the server confirms, so a failed update keeps
            // the local copy.
            if (result != null && result.code == 1) {
                AppDatabase.getInstance().deleteActivityLimit(
                        activity.currentUser.getUid(),
                        activity.event.getExtraInfo());
            }
        } else {
            result = activity.apiClient.setActivityMasterStatus(
                    activity.currentUser.getUid(),
                    activity.currentUser.getLoginPassword(),
                    activity.event.getExtraInfo(),
                    String.valueOf(status));
        }

        return result;
    }

    /** Updates the local model on success or shows an error toast. */
    @Override
    protected void onPostExecute(BaseResult result) {

        LoadingDialog.dismissLoading();

        // A null result is treated as a network failure; codes other than 0 and 1 change nothing.
        if (result == null) {
            AppState.INSTANCE.showToast(activity.getString(R.string.ErrorNetwork));
        } else if (result.code == 0) {
            AppState.INSTANCE.showToast(result.message);
        } else if (result.code == 1) {
            Logger.info("JoinMemberActivity", "\u4fee\u6539\u6d3b\u52a8\u6210\u5458\u72b6\u6001\u6210\u529f");
            UserExtra userExtra = activity.members.get(position);
            // The status is stored as the row's count. For example, 2 makes the Join tab show the
            // "no" icon on the next refresh.
            userExtra.setCount(String.valueOf(status));
            activity.memberAdapter.notifyDataSetChanged();
            AppState.INSTANCE.showToast(activity.getString(R.string.HintValueSuccess));
        }

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        LoadingDialog.showLoading(activity, activity.getString(R.string.Sending));
    }
}
