/*
 * Caches the views of one conversation row so ConversationAdapter can rebind a recycled row
 * without calling findViewById again; the adapter fills these fields.
 */
package com.cynofen.wetogether.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.cynofen.wetogether.widget.BadgeView;

class ConversationViewHolder {
    public ImageView avatar;
    public TextView nameText;
    public TextView timeText;
    public TextView contentText;
    public BadgeView unreadBadge;

    final ConversationActivity activity;

    ConversationViewHolder(ConversationActivity activity) {
        this.activity = activity;
    }

}
