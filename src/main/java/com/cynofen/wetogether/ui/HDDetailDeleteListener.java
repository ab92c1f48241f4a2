/*
 * Delete button handler: makes the same JoinActivityTask call as the add handler, with the uid,
 * the activity id from getExtraInfo and the creator nick, but with the action string "delete".
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class HDDetailDeleteListener implements View.OnClickListener {

    final HDDetailActivity activity;

    HDDetailDeleteListener(HDDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        new JoinActivityTask(this.activity).execute(new String[] {
                this.activity.currentUser.getUid(), this.activity.activity.getExtraInfo(), "delete", this.activity.activity.getCreatorNick()
        });
    }
}
