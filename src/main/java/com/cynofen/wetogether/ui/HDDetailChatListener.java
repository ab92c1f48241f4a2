/*
 * Chat button handler: logs the activity id, wraps the current activity in a ChatRecord built with
 * false, and asks AppState to start screen 21 with it under the "session" key.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;

import com.cynofen.wetogether.model.ChatRecord;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;

class HDDetailChatListener implements View.OnClickListener {

    final HDDetailActivity activity;

    HDDetailChatListener(HDDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Logger.log("HDDetailActivity", "活动id:" + this.activity.activity.getExtraInfo());
        Bundle bundle = new Bundle();
        bundle.putSerializable("session", new ChatRecord(this.activity.activity, false));
        AppState.INSTANCE.startActivity(21, bundle);
    }
}
