/*
 * Treats editor action 6 on a registration field as a submit, handing it to a new
 * RegisterSubmitClickListener.
 */
package com.cynofen.wetogether.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class RegisterEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final RegisterActivity host;

    RegisterEditorActionListener(RegisterActivity registerActivity) {
        host = registerActivity;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean flag = false;
        // Returning true marks the action consumed. Other action ids return false, so the default
        // handling proceeds.
        if (actionId == 6) {
            // The same agreement check as the finish button.
            new RegisterSubmitClickListener(host).onClick(textView);
            flag = true;
        }
        return flag;
    }
}
