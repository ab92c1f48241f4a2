/*
 * Runs two background checks for HomeActivity. The first asks whether the server's stored device
 * id for this user differs from the local deviceId. The second decides whether version info must
 * be refetched and saved. onPreExecute reads the installed versionName, doInBackground hands off
 * to checkForUpdates, and onPostExecute to finishCheck, which logs out on a device mismatch and
 * shows the update dialog for a freshly fetched version with code 1. Results pass between threads
 * through the differentDevice and latestVersion fields, so each instance serves one run.
 */
package com.cynofen.wetogether.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.data.model.TextResult;
import com.cynofen.wetogether.data.model.VersionInfo;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.common.StringUtil;

import org.json.JSONException;

class UpdateCheckTask extends AsyncTask<Void,Void,Void>
{
    final HomeActivity activity;
    UpdateCheckTask(HomeActivity activity)
    {
        this.activity=activity;
    }

    /**
     * Set in checkForUpdates on the background thread and read by finishCheck after it.
     */
    private boolean differentDevice=false;
    /**
     * Stays null unless a fetch ran and returned data, in which case finishCheck shows no dialog.
     */
    private VersionInfo latestVersion;
    private String versionName="";

    protected Void checkForUpdates(Void... voids) {

        Logger.info("HomeActivity","检测异地登陆");

        try {
            TextResult result= activity.repository.getUserUdid(activity.userInfo.getUid(),activity.userInfo.getLoginPassword());
            if (result == null) {
                Logger.info("HomeActivity","网络异常");
            }
            else
            {
                if (result.code == 1) {
                    String text=result.getText();
                    // An empty server id, or one equal to deviceId, counts as the same device.
                    // Only a non-empty, different id flags a login elsewhere.
                    if (!StringUtil.isEmpty(text) && (!text.equals(activity.deviceId))) {
                        Logger.info("HomeActivity","服务器获取udid与当前不同:" +  text + " 当前:" + activity.deviceId);
                        //异地登录
                        differentDevice=true;
                    } else {
                        Logger.info("HomeActivity","检测异地登陆完成,异地未登录");
                    }
                } else {
                    Logger.info("HomeActivity","获取udid失败:" + result.message);
                }
            }

        } catch (JSONException e) {
            // A JSON error skips only the device check. The version check below still runs.
            e.printStackTrace();
        }

        boolean needUpdate = false;
        VersionInfo newVersion = AppDatabase.getInstance().queryVersion();

        // A version is fetched when none is stored, when the stored one has no version, or when the
        // stored record is marked mandatory.
        if (newVersion == null || !newVersion.isVersionSet() || newVersion.getUpdateFlag() == 1)
        {
            Logger.info("HomeActivity","版本信息为空或强制更新标签");
            needUpdate = true;
        }

        if (!needUpdate)
        {
            // newVersion cannot be null here, because a null value would have set needUpdate.
            long time = System.currentTimeMillis() - newVersion.getLastModified();
            // Integer division counts whole days. For example, 6 days since lastModified gives 6,
            // which is at least 5 and triggers a refetch, while 4.9 days gives 4 and does not.
            if ((time / 86400000L) >= 5L)
            {
                Logger.info("HomeActivity","时间超过5天需要更新");
                needUpdate = true;
            }
        }

        if (needUpdate)
        {
            try {
                Logger.info("HomeActivity","获取版本信息更新");
                latestVersion = activity.repository.getVersionInfo();
                if (latestVersion != null)
                {
                    // Only a non-null fetch is saved, so a failed fetch keeps the stored record.
                    AppDatabase.getInstance().saveVersion(latestVersion);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else
        {
            Logger.info("HomeActivity","无需更新");
        }

        return null;
    }


    protected void finishCheck(Void voids) {

        // Logout runs first, and the update dialog can still be shown afterwards.
        if (differentDevice)
        {
            AppState.INSTANCE.showToast(activity.getString(R.string.HintLoginOnOtherDevice));
            AppState.INSTANCE.logout();
        }

        // Only a version fetched during this run can trigger the dialog. A record read from the
        // database alone never does.
        if (latestVersion != null && latestVersion.code == 1) {
            activity.showUpdateDialog(latestVersion);
        }

        super.onPostExecute(voids);
    }

    @Override
    protected void onPreExecute() {

        PackageManager packageManager = activity.getPackageManager();
        String packageName=activity.getPackageName();

        try {

            Logger.info("HomeActivity","packageName:" + packageName);
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 1);
            Logger.info("HomeActivity","version:" + packageInfo.versionName);
            versionName=packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, versionName stays empty.
            versionName="";
        }

        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return checkForUpdates(voids);
    }

    @Override
    protected void onPostExecute(Void voids) {
        finishCheck(voids);
    }


}
