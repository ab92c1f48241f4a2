/*
 * Hides the soft keyboard on any touch. Returning false leaves the event unconsumed, so the view
 * still handles it normally.
 */
package com.cynofen.wetogether.ui;

import android.view.MotionEvent;
import android.view.View;

class PostTouchListener implements View.OnTouchListener {
    final PostActivity host;

    PostTouchListener(PostActivity postActivity) {
        host = postActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        host.hideSoftKeyboard();
        return false;
    }
}
