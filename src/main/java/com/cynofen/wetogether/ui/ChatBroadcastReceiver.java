/*
 * Listens for app broadcasts on behalf of an open ChatActivity and updates it by action string. A
 * member change reloads group members from MessageDbHelper and redraws the header, a session
 * change copies the stored group name and title, a successful connection reopens the chat session,
 * and a new message from the current chat partner is handed to the activity's handler. Action
 * strings are compared exactly, so senders must use the same spellings. Incoming messages reach
 * the chat list only through that handler, which ChatMessageHandler turns into adapter appends.
 */
package com.cynofen.wetogether.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.common.NotificationHelper;
import com.cynofen.wetogether.database.MessageDbHelper;
import com.cynofen.wetogether.model.ChatRecord;
import com.cynofen.wetogether.model.GroupMessage;
import com.cynofen.wetogether.model.PersonalMessage;

public class ChatBroadcastReceiver extends BroadcastReceiver {
    final ChatActivity activity;

    public ChatBroadcastReceiver(ChatActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if("com.xbcocly.wetogether.cyhdmember_changed".equals(action)) {
            // Members are looked up by the plain form of the session's target name, and
            // refreshHeader then shows them.
            this.activity.groupMembers = MessageDbHelper.getInstance().getActivityMembers(this.activity.sessionInfo.getPlainTargetName());
            this.activity.refreshHeader();
        } else if("com.xbcolcy.wetogether.cysession_changed".equals(action)) {
            Bundle sessionExtras = intent.getExtras();
            String sessionName = sessionExtras.getString("com.xbcolcy.wetogether.cysession_changed");
            // Only the open session takes the change, and only its group name and title, so it
            // keeps its other state.
            if (this.activity.sessionInfo.getTargetName().equals(sessionName)) {
                ChatRecord session = MessageDbHelper.getInstance().getSession(sessionName);
                this.activity.sessionInfo.setGroupName(session.getGroupName());
                this.activity.sessionInfo.setTitle(session.getTitle());
            }
        } else if("con.xbcolcy.wetogether.connection_successful".equals(action)) {
            this.activity.openChatSession();
        } else if("com.xbcolcy.wetogether.new_message_in_coming".equals(action)) {
            // Notifications are cleared for every incoming-message broadcast, before the sender is
            // checked.
            NotificationHelper.getInstance().clearAll();
            Bundle extras = intent.getExtras();
            if(extras != null) {
                String senderName = extras.getString("sname");
                // Messages from any other sender are only logged, and the chat list is not
                // touched.
                if(senderName != null && senderName.equals(this.activity.sessionInfo.getTargetName())) {
                    // Session type 0 carries a PersonalMessage and type 1 a GroupMessage, posted
                    // as what 1 and 2; any other type is only logged.
                    switch(this.activity.sessionInfo.getType()) {
                        case 0:
                            Logger.info("ChatActivity", "收到私聊消息: sname:" + senderName + " current sname:" + this.activity.sessionInfo.getTargetName());
                            PersonalMessage personMessage = (PersonalMessage)extras.getSerializable("cymessage");
                            Logger.info("ChatActivity", "cursession == null " + (this.activity.sessionInfo == null));
                            // obtainMessage takes a pooled Message bound to the activity's
                            // handler, so sendMessage queues it on that handler's thread.
                            Message personMsg = this.activity.handler.obtainMessage();
                            personMsg.obj = personMessage;
                            personMsg.what = 1;
                            this.activity.handler.sendMessage(personMsg);
                            break;
                        case 1:
                            Logger.info("ChatActivity", "收到群聊消息: sname:" + senderName + " current sname:" + this.activity.sessionInfo.getTargetName());
                            GroupMessage groupMessage = (GroupMessage)extras.getSerializable("cymessage");
                            Message groupMsg = this.activity.handler.obtainMessage();
                            groupMsg.obj = groupMessage;
                            groupMsg.what = 2;
                            this.activity.handler.sendMessage(groupMsg);
                            break;
                        default:
                            Logger.info("ChatActivity", "收到其他类型消息: sname:" + senderName + " current sname:" + this.activity.sessionInfo.getTargetName());
                    }

                    // Set for every message from the current sender, including the types the
                    // switch only logs.
                    this.activity.messageSent = true;
                } else {
                    Logger.info("ChatActivity", "收到消息，但消息来源不确定，或非当前界面消息  sname:" + senderName + " current sname:" + this.activity.sessionInfo.getTargetName());
                }
            }
        }

    }
}
