/*
 * Acts on the choice made in a conversation's long-press menu. Choice 0 deletes the session record
 * and its messages from the database, then removes the row from the activity's list and refreshes
 * the adapter. Any other choice only closes the dialog.
 */
package com.cynofen.wetogether.ui;

import android.content.DialogInterface;

import com.cynofen.wetogether.database.MessageDbHelper;
import com.cynofen.wetogether.model.ChatRecord;

class ConversationDeleteListener implements DialogInterface.OnClickListener {
    final ConversationItemLongClickListener parent;
    private final ChatRecord conversation;
    private final int position;

    ConversationDeleteListener(ConversationItemLongClickListener parent, ChatRecord conversation, int position) {
        this.parent = parent;
        this.conversation = conversation;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the first menu entry acts. Type 0 deletes personal messages and type 1 deletes
        // group messages, both keyed by target and self name; other types leave the database and
        // list untouched.
        if (which == 0) {
            switch (this.conversation.getType()) {
                case 0:
                    MessageDbHelper.getInstance().deleteSession(this.conversation);
                    MessageDbHelper.getInstance().deletePersonalMessages(this.conversation.getTargetName(), this.conversation.getSelfName());
                    // Removes by the position captured when the menu opened, so the list must not
                    // change between the long press and the click.
                    parent.activity.conversations.remove(position);
                    parent.activity.adapter.notifyDataSetChanged();
                    break;
                case 1:
                    MessageDbHelper.getInstance().deleteSession(this.conversation);
                    MessageDbHelper.getInstance().deleteGroupMessages(this.conversation.getTargetName(), this.conversation.getSelfName());
                    parent.activity.conversations.remove(position);
                    parent.activity.adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
        dialog.dismiss();
    }
}
