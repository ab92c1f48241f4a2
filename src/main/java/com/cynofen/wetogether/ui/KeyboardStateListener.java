/*
 * Hides the emoji bar and the photo panel whenever ChatActivity's soft keyboard appears, so the
 * panels give way to the keyboard; the keyboard hiding changes nothing.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

import com.cynofen.wetogether.widget.SoftKeyboardListener;

class KeyboardStateListener implements SoftKeyboardListener {
    final ChatActivity activity;

    KeyboardStateListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown() {
        this.activity.bottomBar.setVisibility(View.GONE);
        this.activity.photoPanel.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
    }
}
