package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens the forgotten-password screen (8) through {@link AppState} when the secondary
 * link on the login screen is clicked.
 */
class LoginForgetPasswordClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginForgetPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No bundle, so nothing typed on the login screen is carried over to screen 8.
        AppState.INSTANCE.startActivity(8, null);
    }
}
