package com.cynofen.wetogether.ui;

import android.view.View;

/**
 * Despite its name, a click here sends the typed text.
 */
class ShowPanelClickListener implements View.OnClickListener {
    final ChatActivity activity;

    ShowPanelClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.sendTypedText();
    }
}
