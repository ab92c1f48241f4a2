/*
 * Logs the user out when the dialog button is pressed and the given version's updateFlag is 1.
 * UpdateCheckTask treats that flag as requiring a fresh version fetch. For any other flag, the
 * click does nothing here.
 */
package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

import com.cynofen.wetogether.data.model.VersionInfo;
import com.cynofen.wetogether.common.AppState;

class ForceUpdateDialogListener implements DialogInterface.OnClickListener
{
    private final VersionInfo version;
    final HomeActivity activity;
    ForceUpdateDialogListener(HomeActivity activity,VersionInfo version)
    {
        this.activity=activity;
        this.version=version;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (version.updateFlag == 1)
            AppState.INSTANCE.logout();
    }
}
