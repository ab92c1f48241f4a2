/*
 * Shows ChatActivity's photo panel when it is GONE and hides it otherwise, so an INVISIBLE panel
 * is set to GONE rather than shown.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class PanelToggleRunnable implements Runnable {
    final PanelToggleClickListener listener;

    PanelToggleRunnable(PanelToggleClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        if(this.listener.activity.photoPanel.getVisibility() == View.GONE) {
            this.listener.activity.photoPanel.setVisibility(View.VISIBLE);
        } else {
            this.listener.activity.photoPanel.setVisibility(View.GONE);
        }

    }
}
