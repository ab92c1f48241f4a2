/*
 * Hides the keyboard and photo panel, then toggles the emoji bar 200 ms later through
 * EmojiButtonRunnable, posted on the bottom bar's queue.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class EmojiButtonClickListener implements View.OnClickListener {
    final ChatActivity activity;

    EmojiButtonClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.hideKeyboard();
        this.activity.photoPanel.setVisibility(8);
        this.activity.bottomBar.postDelayed(new EmojiButtonRunnable(this), 200L);
    }
}
