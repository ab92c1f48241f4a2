/*
 * Submits the registration only when the agreement box is checked; otherwise it shows a toast and
 * nothing is sent.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;

class RegisterSubmitClickListener implements View.OnClickListener {

    final RegisterActivity host;

    RegisterSubmitClickListener(RegisterActivity registerActivity) {
        host = registerActivity;
    }

    public void onClick(View view) {
        if (host.agreeCheck.isChecked()) {
            host.submit();
        } else {
            AppState.INSTANCE.showToast(host.getString(R.string.NotAgreePolicy));
        }
    }
}
