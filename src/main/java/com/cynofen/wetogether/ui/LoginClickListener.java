package com.cynofen.wetogether.ui;

import android.view.View;

/**
 * Delegates the login button click to {@link LoginActivity#attemptLogin()}.
 */
class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same entry point as the keyboard Done action in LoginEditorActionListener.
        activity.attemptLogin();
    }
}
