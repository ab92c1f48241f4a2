package com.cynofen.wetogether.ui;

import android.os.AsyncTask;
import android.os.Build;

import java.util.List;

import org.json.JSONException;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.api.ServerApi;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.common.Md5Util;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.data.model.CategoryList;
import com.cynofen.wetogether.data.model.Status;
import com.cynofen.wetogether.data.model.SessionUser;
import com.cynofen.wetogether.model.ActivityState;

/**
 * Performs the sign-in request against the server API.
 * <p>
 * The only parameter is the login type: {@code 1} to log in by user name,
 * any other value to log in by user id.  Account and password are taken
 * from the {@link LoginActivity}.
 * The method returns a {@link SessionUser} built from the server response,
 * or {@code null} when the request fails.
 * </p>
 */
class LoginTask extends AsyncTask<String, Void, SessionUser> {

    final LoginActivity activity;

    LoginTask(LoginActivity activity) {
        this.activity = activity;
    }

    /** Executes the login request in a background thread. */
    @Override
    protected SessionUser doInBackground(String... params) {

        ServerApi serverApi = new ServerApi();
        String loginType = params[0];
        SessionUser userInfo = null;

        try {
            // A non-numeric type throws NumberFormatException, which the JSONException catch below
            // does not handle.
            if (Integer.valueOf(loginType) == 1) {
                // Sign in by user name.
                Logger.info("LoginActivity", "login by user name:" + activity.account);
                userInfo = serverApi.loginByEmail(activity.account,
                        Md5Util.md5Hex(activity.password.getBytes()),
                        Build.BRAND,
                        "100",
                        DateUtils.getUdid());
            } else {
                // Sign in by user id.
                Logger.info("LoginActivity", "login by user id:" + activity.account);
                userInfo = serverApi.loginByUserId(activity.account,
                        Md5Util.md5Hex(activity.password.getBytes()),
                        Build.BRAND,
                        "100",
                        DateUtils.getUdid());
            }

            // Retrieve the user's activities after successful login.
            if (userInfo != null && userInfo.kind == 1) {
                // The plain password is kept on the session only after kind 1; the server receives
                // its MD5 hex form.
                userInfo.setPassword(activity.password);
                // Initialise the user's published activities and store them in the local DB.
                Logger.info("LoginActivity", "\u767b\u5f55\u521d\u59cb\u5316\u53d1\u5e03\u7684\u6d3b\u52a8");
                CategoryList statusResult = serverApi.getSimpleActivityListByUserId(
                        userInfo.getUid(), true);

                // Syncing activities is best effort: a null, failed or empty list still leaves the
                // login successful.
                if (statusResult != null && statusResult.kind == 1
                        && statusResult.categories != null) {
                    for (com.cynofen.wetogether.data.model.Status status : (List<com.cynofen.wetogether.data.model.Status>) statusResult.categories) {
                        ActivityState controller = new ActivityState();
                        controller.applyInfo(status);
                        controller.setActivityId(userInfo.getUid());
                        AppDatabase.getInstance().saveActivityLimit(controller);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error during login returns null. One during the activity sync still returns
            // the logged-in user.
            e.printStackTrace();
        }

        return userInfo;
    }

    /** Handles the login result: persists the session or shows an error. */
    @Override
    protected void onPostExecute(SessionUser user) {

        // Dismissed first, so every result clears the loading dialog.
        LoadingDialog.dismissLoading();

        if (user != null) {
            // A failed login with no title only dismisses the dialog and shows no message.
            if (user.kind == 1) {
                // Login succeeded: persist the session.
                AppDatabase.getInstance().saveSession(user);
                AppState.INSTANCE.setSession(user);

                // Ask the home screen to refresh and finish the login screen.
                HomeActivity.needRefresh = true;
                AppState.INSTANCE.startActivity(0, null);

                activity.finish();
            } else if (user.title != null) {
                AppState.INSTANCE.showToast(user.title);
            }
        } else {
            // Null means the login request returned nothing or threw.
            AppState.INSTANCE.showToast("网络异常");
        }
    }

    @Override
    protected void onPreExecute() {
        LoadingDialog.showLoading(activity, activity.getString(R.string.Loading));
    }
}
