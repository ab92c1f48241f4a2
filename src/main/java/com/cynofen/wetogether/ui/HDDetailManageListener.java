/*
 * Members button handler: if HDDetailActivity's static participants list is still null, it only
 * shows ErrorEmptyActiMembers. Otherwise it starts screen 14 with whether the user is the owner,
 * the status, and the activity object under "huodong".
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;

class HDDetailManageListener implements View.OnClickListener {

    final HDDetailActivity activity;

    HDDetailManageListener(HDDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Only null is checked, so an empty list still opens the screen.
        if (HDDetailActivity.participants == null)
        {
            AppState.INSTANCE.showToast(this.activity.getString(R.string.ErrorEmptyActiMembers));
            return;
        }
        Bundle b = new Bundle();
        b.putBoolean("isHost", this.activity.isOwner);
        b.putInt("status", this.activity.status);
        b.putSerializable("huodong", this.activity.activity);
        AppState.INSTANCE.startActivity(14, b);
    }
}
