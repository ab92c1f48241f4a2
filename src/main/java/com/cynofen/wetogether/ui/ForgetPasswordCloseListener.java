/*
 * Close button handler that finishes the password reset screen without sending a request.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class ForgetPasswordCloseListener implements View.OnClickListener {

    final ForgetPasswordActivity activity;

    ForgetPasswordCloseListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
