package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.common.AppState;

/**
 * Opens the register screen (5) through {@link AppState} when the link on the
 * login screen is clicked.
 */
class LoginRegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing typed on the login screen is passed along. Screen 5 starts with no extras.
        AppState.INSTANCE.startActivity(5, null);
    }
}
