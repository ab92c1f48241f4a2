/*
 * Any touch on the view it is attached to hides the emoji bar, the photo panel and the keyboard,
 * and returning false leaves the touch to the view's own handling.
 */
package com.cynofen.wetogether.ui;

import android.view.MotionEvent;
import android.view.View;

class HidePanelsTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    HidePanelsTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        this.activity.bottomBar.setVisibility(8);
        this.activity.photoPanel.setVisibility(8);
        this.activity.hideKeyboard();
        return false;
    }
}
