/*
 * Sends a new activity post to the server in the background and reports the outcome on the post
 * screen. onPreExecute shows the host's progress dialog. doInBackground builds a parameter map
 * from twelve positional strings and posts it through ServerApi. onPostExecute shows the result as
 * a toast and closes the screen on success.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.model.ActivityState;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class PostActivityTask extends AsyncTask<String, Void, BaseResult> {
    final PostActivity host;

    PostActivityTask(PostActivity postActivity) {
        super();
        host = postActivity;
    }

    /**
     * params must hold twelve strings in the order PostSubmitClickListener builds them: user id,
     * type, subtype, member limit, subject, content, address, longitude, latitude, activity time,
     * post time and phone.
     */
    private BaseResult submitActivity(String... params) {
        Map paramMap = new HashMap();
        paramMap.put("userID", params[0]);
        paramMap.put("type", params[1]);
        paramMap.put("acid", params[2]);
        paramMap.put("limitCount", params[3]);
        paramMap.put("subject", params[4]);
        paramMap.put("content", params[5]);
        paramMap.put("activityAddress", params[6]);
        paramMap.put("alongitude", params[7]);
        paramMap.put("alatitude", params[8]);
        paramMap.put("activityDate", params[9]);
        paramMap.put("postDate", params[10]);
        paramMap.put("phone", params[11]);
        paramMap.put("username", host.currentUser.getUidValue());
        // Logs every field sent; all values are strings, so the cast holds.
        for (String key : (Set<String>) paramMap.keySet()) {
            Logger.log("PostActivity", "key:" + key + " value:" + (String) paramMap.get(key));
        }
        BaseResult result = (new ServerApi()).postActivity(paramMap);
        // Code 1 means the server accepted the post, and its message is stored in a local record.
        // That record's end time comes from params[9], which Long.valueOf needs as a decimal
        // string.
        if (result != null && result.code == 1) {
            String activityId = result.message;
            ActivityState state = new ActivityState();
            state.setActivityName(activityId);
            state.setActivityId(host.currentUser.getUid());
            state.setEndTime(Long.valueOf(params[9]).longValue());
            AppDatabase.getInstance().saveActivityLimit(state);
        }
        return result;
    }

    protected void showSubmitResult(BaseResult baseResult) {
        if (baseResult != null) {
            if (baseResult.code == 1) {
                AppState.INSTANCE.showToast(baseResult.message);
                // Flags the home screen to reload before this screen closes.
                HomeActivity.needRefresh = true;
                host.finish();
            } else if (baseResult.message != null) {
                AppState.INSTANCE.showToast(baseResult.message);
            } else {
                AppState.INSTANCE.showToast(host.getString(R.string.ErrorNetwork));
            }
        } else {
            AppState.INSTANCE.showToast(host.getString(R.string.ErrorNetwork));
        }
        // Runs on every branch, so the progress dialog is dismissed whether or not the post
        // succeeded.
        host.dismissProgress();
        super.onPostExecute(baseResult);
    }

    protected BaseResult doInBackground(String... paramVarArgs) {
        return submitActivity(paramVarArgs);
    }

    protected void onPostExecute(BaseResult baseResult) {
        showSubmitResult(baseResult);
    }

    protected void onPreExecute() {
        host.showProgress(null, "Loadding");
        super.onPreExecute();
    }
}
