package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens screen 13 to edit the activity, passed under "huodong".
 */
class HDDetailEditListener implements View.OnClickListener {

    final HDDetailActivity activity;

    HDDetailEditListener(HDDetailActivity activity) {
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
