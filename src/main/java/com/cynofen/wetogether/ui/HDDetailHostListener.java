package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens screen 15 with flag 10 to message the chatInfo user.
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
        bundle.putString("uid", this.activity.chatInfo.getUid());
        bundle.putString("username", this.activity.chatInfo.getLoginUid());
        AppState.INSTANCE.startActivity(15, bundle);
    }
}
