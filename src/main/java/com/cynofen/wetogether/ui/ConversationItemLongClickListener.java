/*
 * Opens a menu on long press, titled with the conversation's display name and listing the
 * ConversationMenu string array. The record and its position go to ConversationDeleteListener,
 * which acts on the pick.
 */
package com.cynofen.wetogether.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.model.ChatRecord;

class ConversationItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final ConversationActivity activity;

    ConversationItemLongClickListener(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        final ChatRecord cr = activity.conversations.get(position);
        final String[] conversationOptions = activity.getResources().getStringArray(R.array.ConversationMenu);
        new AlertDialog.Builder(activity)
                .setTitle(cr.getDisplayName())
                .setItems(conversationOptions, new ConversationDeleteListener(this, cr, position))
                .create().show();
        // Returning true consumes the long press, so no ordinary item click fires after it.
        return true;
    }

}
