/*
 * Ignores which view was clicked and hands the whole send to ChatActivity.sendTypedText.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

/**
 * Sends the typed text.
 */
class SendClickListener implements View.OnClickListener {
    final ChatActivity activity;

    SendClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.sendTypedText();
    }
}
