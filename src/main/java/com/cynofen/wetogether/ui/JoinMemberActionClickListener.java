package com.cynofen.wetogether.ui;

import android.view.View;

/**
 * Opens the action dialog when the action button is clicked.
 */
class JoinMemberActionClickListener implements View.OnClickListener {

    final JoinMemberActivity activity;

    JoinMemberActionClickListener(JoinMemberActivity activity) {
        this.activity = activity;
    }

    /** Delegates to {@link JoinMemberActivity#showActionDialog()}. */
    @Override
    public void onClick(View view) {
        // All dialog logic stays in the activity; this listener only forwards the click.
        activity.showActionDialog();
    }
}
