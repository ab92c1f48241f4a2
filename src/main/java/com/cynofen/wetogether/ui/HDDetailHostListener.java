/*
 * Click handler that passes the host's uid under "uid" and the host's login id under "username" to
 * AppState.startActivity, so the opened screen gets both identifiers.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens the host's profile (screen 15) with flag 10.
 */
class HDDetailHostListener implements View.OnClickListener {

    final HDDetailActivity activity;

    HDDetailHostListener(HDDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 10);
        bundle.putString("uid", this.activity.hostInfo.getUid());
        bundle.putString("username", this.activity.hostInfo.getLoginUid());
        AppState.INSTANCE.startActivity(15, bundle);
    }
}
