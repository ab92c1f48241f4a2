/*
 * Hides the keyboard and the emoji bar at once, then toggles the photo panel 200 ms later through
 * PanelToggleRunnable, posted on the panel's queue.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class PanelToggleClickListener implements View.OnClickListener {
    final ChatActivity activity;

    PanelToggleClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.hideKeyboard();
        this.activity.bottomBar.setVisibility(View.GONE);
        this.activity.photoPanel.postDelayed(new PanelToggleRunnable(this), 200L);
    }
}
