/*
 * Reloads ConversationActivity's conversation list whenever a broadcast with the new-message
 * action arrives; other actions are ignored.
 */
package com.cynofen.wetogether.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cynofen.wetogether.common.Logger;

/**
 * receiver on new message coming
 */
public class NewMessageReceiver extends BroadcastReceiver {

    final ConversationActivity activity;

    public NewMessageReceiver(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Putting the constant first means an intent with no action, which yields null, is simply
        // ignored.
        if ("com.xbcolcy.wetogether.new_message_in_coming".equals(action)) {
            Logger.debug("ConversationActivity", "收到消息，更新会话");
            activity.refreshConversations();
        }
    }

}
