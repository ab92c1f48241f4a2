/*
 * Uploads the avatar image held by MineProfileActivity and then registers the resulting image URL
 * as the user's avatar, off the UI thread. onPreExecute shows a loading dialog and clears
 * imageUrl, doInBackground runs uploadAvatar, and onPostExecute hands the returned BaseResult to
 * showUploadResult, which maps its code to a toast. The upload and the avatar update share the
 * host's profileRequest. imageUrl carries the new URL from the background step to the bitmap cache
 * write in the result step.
 */
package com.cynofen.wetogether.ui;

import android.os.AsyncTask;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.common.LoadingDialog;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.data.model.BaseResult;
import com.cynofen.wetogether.data.model.SessionUser;

import org.json.JSONException;

class AvatarUploadTask extends AsyncTask<Void, Void, BaseResult> {

    final MineProfileActivity host;

    /**
     * Set in the background step only when the upload returns code 1, and read after completion as
     * the cache key for the host's bitmap. It is reset to null before each run.
     */
    private String imageUrl;

    AvatarUploadTask(MineProfileActivity profileActivity) {
        super();
        host = profileActivity;
    }

    /**
     * Returns the result of setUserAvatar when the upload succeeds. For upload codes 10 and 0 it
     * returns a fresh BaseResult copying the code and message. It returns null when there are no
     * image bytes, for any other code, or on a JSONException.
     */
    private BaseResult uploadAvatar(Void... params) {
        String newImageUrl = null;
        BaseResult uploadResult = null;
        BaseResult baseResult = null;
        try {
            // With no image bytes no request is made, uploadResult stays null, and the caller
            // shows the network error toast.
            if (host.imageBytes != null) {
                Logger.log("MineProfileActivity", "图片缓存数据不为空");
                Logger.log("MineProfileActivity", "上传图片");
                uploadResult = host.profileRequest.uploadFile(host.imageBytes);
            }
            if (uploadResult != null && uploadResult.getCode() == 1) {
                Logger.log("MineProfileActivity", "上传成功");
                newImageUrl = com.cynofen.wetogether.http.HttpManager.url("http://image.app.example/") + uploadResult.getMessage() + "s";
                SessionUser user = AppState.INSTANCE.querySession();
                // The session is saved locally before setUserAvatar is sent, so it holds the new
                // URL whatever that call returns.
                user.setAvatar(newImageUrl);
                imageUrl = user.getAvatar();
                new AppDatabase(host).saveSession(user);
                baseResult = host.profileRequest.setUserAvatar(user.getUid(),
                        user.getAvatar(), user.getLoginPassword());
            } else if (uploadResult != null && uploadResult.getCode() == 10) {
                BaseResult errorResult = new BaseResult();
                errorResult.setCode(10);
                errorResult.setMessage(uploadResult.getMessage());
                baseResult = errorResult;
            } else if (uploadResult != null && uploadResult.getCode() == 0) {
                BaseResult errorResult = new BaseResult();
                errorResult.setCode(0);
                errorResult.setMessage(uploadResult.getMessage());
                baseResult = errorResult;
            }
        } catch (JSONException e) {
            Logger.log("MineProfileActivity", "解析异常");
            e.printStackTrace();
        }
        return baseResult;
    }

    protected void showUploadResult(BaseResult baseResult) {
        LoadingDialog.dismissLoading();
        // Null covers both a failed request and an upload code outside 0, 1 and 10.
        if (baseResult == null) {
            AppState.INSTANCE.showToast(host.getString(R.string.ErrorNetwork));
        } else if (baseResult.code == 0) {
            AppState.INSTANCE.showToast(
                    host.getString(R.string.UpLoadFailure));
        } else if (baseResult.code == 10) {
            AppState.INSTANCE.showToast(
                    host.getString(R.string.HintLargeImageLimit));
        } else if (baseResult.code == 1) {
            AppState.INSTANCE.showToast(host.getString(R.string.UploadSuccess));
            // Reached only when setUserAvatar also returns code 1; the bitmap is cached in the app
            // image directory under the new avatar URL.
            FileCacheManager.getInstance().saveBitmap(imageUrl,
                    AppState.INSTANCE.imageDir, host.bitmap);
        }
        super.onPostExecute(baseResult);
    }

    protected BaseResult doInBackground(Void... paramVarArgs) {
        return uploadAvatar(paramVarArgs);
    }

    protected void onPostExecute(BaseResult baseResult) {
        showUploadResult(baseResult);
    }

    protected void onPreExecute() {
        LoadingDialog.showLoading(host, host.getString(R.string.Loading));
        imageUrl = null;
        super.onPreExecute();
    }
}
