/*
 * Opens the chat for the tapped conversation: the ChatRecord at that position in
 * ConversationActivity's list gets status 0, is saved through MessageDbHelper, and is then passed
 * under "session" to AppState.startActivity with code 21.
 */
package com.cynofen.wetogether.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.database.MessageDbHelper;
import com.cynofen.wetogether.model.ChatRecord;

class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final ConversationActivity activity;

    ConversationItemClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Logger.info("ConversationActivity", "会话界面跳转界面到聊天界面");
        Bundle bundle = new Bundle();
        ChatRecord session = (ChatRecord)this.activity.conversations.get(position);
        // The status change is saved before the chat opens, so the stored record matches the one
        // passed on.
        session.setStatus(0);
        MessageDbHelper.getInstance().updateSession(session);
        bundle.putSerializable("session", session);
        AppState.INSTANCE.startActivity(21, bundle);
    }
}
