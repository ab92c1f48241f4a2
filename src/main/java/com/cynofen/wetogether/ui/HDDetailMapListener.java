/*
 * Map button handler: builds a new bundle on each click with the detail screen's activity object
 * and hands it to AppState.startActivity.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens the activity's map (screen 13), passing the activity under "huodong".
 */
class HDDetailMapListener implements View.OnClickListener {

    final HDDetailActivity activity;

    HDDetailMapListener(HDDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("huodong", this.activity.activity);
        AppState.INSTANCE.startActivity(13, bundle);
    }
}
