/*
 * Runs account registration off the main thread: an optional avatar upload, then the register
 * call, then saving the session on the main thread. doInBackground reads form state from the
 * ImproveProfileActivity fields (imageSelected, imageBytes, userInfo, email). It writes the
 * uploaded avatar URL back into userInfo, so the upload must finish before registration reads
 * getAvatar(). onPostExecute treats a null user or a kind other than 1 as failure and shows a
 * toast. Kind 1 saves the session, flags HomeActivity for refresh, opens screen 0 and finishes the
 * activity.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;
import android.os.Build;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.DateUtils;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.data.model.SessionUser;

import org.json.JSONException;

/**
 * Registers a new user account after optional avatar upload.
 * <p>
 * On success the session is persisted, {@link AppState} is updated
 * and the activity finishes.  Errors are surfaced as toasts.
 * </p>
 */
class ImproveProfileTask extends AsyncTask<SessionUser, Void, SessionUser> {

    private static final String TAG = "ImproveProfileActivity";

    final ImproveProfileActivity activity;

    ImproveProfileTask(ImproveProfileActivity activity) {
        this.activity = activity;
    }

    /** Uploads the avatar if one was selected, then calls the register API. */
    @Override
    protected SessionUser doInBackground(SessionUser... params) {

        String brand = Build.BRAND;
        String udid = DateUtils.getUdid();

        // Upload the avatar first, if the user selected one.
        if (activity.imageSelected) {
            // A selection without cached bytes only logs an error, and registration still goes
            // ahead with whatever avatar userInfo already holds.
            if (activity.imageBytes != null) {
                Logger.info(TAG, "\u56fe\u7247\u7f13\u5b58\u6570\u636e\u4e0d\u4e3a\u7a7a");
                Logger.info(TAG, "\u4e0a\u4f20\u56fe\u7247");
                try {
                    BaseResult result = activity.apiClient.uploadFile(activity.imageBytes);
                    // The avatar is replaced only when the upload returns code 1; a null result or
                    // any other code leaves it unchanged and logs nothing.
                    if (result != null && result.code == 1) {
                        String avatarUrl = com.cynofen.wetogether.http.HttpManager.url("http://image.site.example/") + result.getMessage() + "s";
                        activity.userInfo.setAvatar(avatarUrl);
                        Logger.info(TAG, "\u4e0a\u4f20\u56fe\u7247\u6210\u529f:" + activity.userInfo.getAvatar());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.error(TAG, "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25:" + e.getMessage());
                }
            } else {
                Logger.error(TAG, "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25:\u6570\u636e\u7f13\u5b58\u4e3a\u7a7a");
            }
        }

        // Register the user account.
        SessionUser user = null;
        try {
            user = activity.apiClient.registerByEmail(
                    activity.userInfo.getEmail(),
                    activity.userInfo.getLoginPassword(),
                    activity.userInfo.getAvatar(),
                    activity.userInfo.getDisplayName(),
                    String.valueOf(activity.userInfo.getSex()),
                    activity.userInfo.getBirthday(),
                    brand,
                    "100",
                    udid);

            // Copies the submitted form values onto the returned user so the saved session holds
            // them; the email comes from activity.email rather than from userInfo.
            if (user != null) {
                user.setEmail(activity.email);
                user.setNickname(activity.userInfo.getDisplayName());
                user.setBirthday(activity.userInfo.getBirthday());
                user.setPassword(activity.userInfo.getPassword());
                user.setLoginPassword(activity.userInfo.getLoginPassword());
                user.setSex(activity.userInfo.getSex());
                user.setAvatar(activity.userInfo.getAvatar());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception leaves user null, so onPostExecute shows RegisterFailure; the kind -1
            // is recorded on the form's userInfo, not on a result.
            activity.userInfo.setKind(-1);
        }

        return user;
    }

    /** Handles the registration result: persists the session or shows an error. */
    @Override
    protected void onPostExecute(SessionUser user) {

        if (user != null) {
            if (user.kind == 1) {
                // Registration succeeded: persist the session.
                activity.friendStore.saveSession(user);
                AppState.INSTANCE.setSession(user);

                // Ask the home screen to refresh.
                HomeActivity.needRefresh = true;
                AppState.INSTANCE.startActivity(0, null);

                activity.finish();
            } else if (user.title != null) {
                AppState.INSTANCE.showToast(user.title);
            } else {
                AppState.INSTANCE.showToast(activity.getResources().getString(R.string.RegisterFailure));
            }
        } else {
            AppState.INSTANCE.showToast(activity.getResources().getString(R.string.RegisterFailure));
        }
        super.onPostExecute(user);
    }
}
