/*
 * Starts the text editor when clicked, passing request code 10 under "request" and the user's
 * current display name under "data". The same code goes to AppState as the result request code.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Same editor screen 18, used for the nickname with request code 10.
 */
class ProfileNicknameEditListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Bundle data = new Bundle();
        data.putInt("request", 10);
        data.putString("data", this.activity.user.getDisplayName());
        AppState.INSTANCE.startActivityForResult(18, data, 10);
    }
    
    ProfileNicknameEditListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineProfileActivity activity;
}
