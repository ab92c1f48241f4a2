package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Same editor screen 18, used for the address with request code 11.
 */
class ProfileAddressEditListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Bundle data = new Bundle();
        data.putInt("request", 11);
        data.putString("data", this.activity.user.getSignature());
        AppState.INSTANCE.startActivityForResult(18, data, 11);
    }
    
    ProfileAddressEditListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineProfileActivity activity;
}
