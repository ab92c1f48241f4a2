/*
 * Stores the service bound by ChatActivity on the activity, opens the chat session and keeps
 * serviceBound current.
 */
package com.cynofen.wetogether.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cynofen.wetogether.service.ServiceBinder;

class ChatServiceConnection implements ServiceConnection {

    final ChatActivity host;

    ChatServiceConnection(ChatActivity chatActivity) {
        super();
        host = chatActivity;
    }

    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceBinder serviceBinder = (ServiceBinder) iBinder;
        host.togetherService = serviceBinder.getService();
        // openChatSession runs before serviceBound is set to true.
        host.openChatSession();
        host.serviceBound = true;
    }

    public void onServiceDisconnected(ComponentName componentName) {
        // Only the flag is cleared; togetherService keeps its last reference.
        host.serviceBound = false;
    }
}
