package com.cynofen.wetogether.ui;

import android.view.View;

/**
 * Closes this activity when the close button is clicked.
 */
class MineFriendsCloseClickListener implements View.OnClickListener {

    final MineFriendsActivity activity;

    MineFriendsCloseClickListener(MineFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only finishes; nothing is saved or returned to the caller.
        activity.finish();
    }
}
