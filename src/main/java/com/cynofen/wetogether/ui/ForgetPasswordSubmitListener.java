/*
 * Submit handler for the reset form. It reads the email and shows a format error toast if the
 * activity's isValidEmail rejects it. Otherwise it starts ForgetPasswordTask with that email and
 * hides the submit button so it cannot be pressed again.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;

class ForgetPasswordSubmitListener implements View.OnClickListener {

    final ForgetPasswordActivity activity;

    ForgetPasswordSubmitListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        String s = this.activity.emailEdit.getText().toString();
        if (!this.activity.isValidEmail(s))
        {
            AppState.INSTANCE.showToast(this.activity.getString(R.string.ErrorEmailFormat));
        } else
        {
            new ForgetPasswordTask(this.activity).execute(new String[] {
                s
            });
            // 8 is View.GONE; the submit button stays hidden until the task gives a result.
            activity.submitButton.setVisibility(8);
        }
    }
}
