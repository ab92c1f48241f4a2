/*
 * Appends the personal (what 1) and group (what 2) messages posted by ChatBroadcastReceiver to the
 * activity's chat adapter, casting both to ChatMessage; other what codes are ignored.
 */
package com.cynofen.wetogether.ui;

import android.os.Handler;
import android.os.Message;

import com.cynofen.wetogether.model.ChatMessage;

class ChatMessageHandler extends Handler {
    final ChatActivity activity;

    ChatMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        if(message.what == 1) {
            this.activity.chatAdapter.addMessage((ChatMessage)message.obj);
        } else if(message.what == 2) {
            this.activity.chatAdapter.addMessage((ChatMessage)message.obj);
        }

    }
}
