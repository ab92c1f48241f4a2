package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Same editor screen 18 as the other edit listeners, used for the interests with request code 16.
 */
class ProfileInterestEditListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Bundle data = new Bundle();
        // The "request" extra equals the request code, 16. Keep the two in step when changing
        // either.
        data.putInt("request", 16);
        data.putString("data", this.activity.user.getInterests());
        AppState.INSTANCE.startActivityForResult(18, data, 16);
    }
    
    ProfileInterestEditListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineProfileActivity activity;
}
