/*
 * Opens a two-item dialog offering camera or album for the avatar. The chosen index (0 or 1) goes
 * to the activity's clickListener, which picks the branch.
 */
package com.cynofen.wetogether.ui;

import android.app.AlertDialog;
import android.view.View;

class AvatarPickButtonListener implements View.OnClickListener
{
    final ImproveProfileActivity activity;
    AvatarPickButtonListener(ImproveProfileActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        String[] items = new String[2];
        items[0] = "手机拍照";
        items[1] = "相册选择";
        new AlertDialog.Builder(activity).setItems(items, activity.clickListener).show();
    }
}
