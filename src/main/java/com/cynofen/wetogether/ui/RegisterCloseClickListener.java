/*
 * Finishes the registration screen without submitting when its close view is clicked.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class RegisterCloseClickListener implements View.OnClickListener {

    final RegisterActivity host;

    RegisterCloseClickListener(RegisterActivity registerActivity) {
        host = registerActivity;
    }

    public void onClick(View view) {
        host.finish();
    }
}
