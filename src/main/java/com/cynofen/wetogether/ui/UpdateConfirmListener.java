/*
 * On confirm, sets the version's updateFlag to 0 and saves it, so a later UpdateCheckTask no
 * longer fetches because of that flag. It then opens the market through the activity and dismisses
 * the dialog.
 */
package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

import com.cynofen.wetogether.database.AppDatabase;
import com.cynofen.wetogether.data.model.VersionInfo;

class UpdateConfirmListener implements DialogInterface.OnClickListener
{
    private final VersionInfo version;
    final HomeActivity activity;
    UpdateConfirmListener(HomeActivity activity,VersionInfo version)
    {
        this.activity=activity;
        this.version=version;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        version.setUpdateFlag(0);
        AppDatabase.getInstance().saveVersion(version);

        // Failures opening the market are caught so the dialog is still dismissed.
        try
        {
            activity.openMarket();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
