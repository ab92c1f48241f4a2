/*
 * Starts the text editor when clicked, sending request code 11 under "request" and the user's
 * current signature under "data". The same code goes to AppState as the result request code.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Same editor screen 18, used for the signature with request code 11.
 */
class ProfileSignatureEditListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Bundle data = new Bundle();
        data.putInt("request", 11);
        data.putString("data", this.activity.user.getSignature());
        AppState.INSTANCE.startActivityForResult(18, data, 11);
    }
    
    ProfileSignatureEditListener(MineProfileActivity activity) {
        super();
        this.activity = activity;
    }
    
    final MineProfileActivity activity;
}
