package com.cynofen.wetogether.ui;

import android.view.View;

/**
 * Closes this activity when the close button is clicked.
 */
class CloseActivityClickListener implements View.OnClickListener {

    /**
     * Kept for the listener's whole lifetime, so the click can always finish this activity.
     */
    final JoinMemberActivity activity;

    CloseActivityClickListener(JoinMemberActivity activity) {
        this.activity = activity;
    }

    /** Finishes the activity. */
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
