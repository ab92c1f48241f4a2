package com.cynofen.wetogether.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Intercepts the IME "Done" action.
 *
 * <p>When the user taps "Done" on the soft keyboard, triggers
 * {@link LoginActivity#attemptLogin()}.</p>
 */
class LoginEditorActionListener implements TextView.OnEditorActionListener {

    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            activity.attemptLogin();
            // Returning true consumes Done. Other actions return false, so the system handles them
            // as usual.
            return true;
        }
        return false;
    }
}
