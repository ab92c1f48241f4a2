/*
 * Join button handler: runs JoinActivityTask with the user's uid, the activity id from
 * getExtraInfo, the action "add" and the creator's nick. The delete handler differs only in its
 * action string.
 */
package com.cynofen.wetogether.ui;

import android.view.View;

class HDDetailAddListener implements View.OnClickListener {

    final HDDetailActivity activity;

    HDDetailAddListener(HDDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        new JoinActivityTask(this.activity).execute(new String[] {
                this.activity.currentUser.getUid(), this.activity.activity.getExtraInfo(), "add", this.activity.activity.getCreatorNick()
        });
    }
}
