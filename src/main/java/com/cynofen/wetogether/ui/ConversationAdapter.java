/*
 * Binds ConversationActivity's conversation list to list rows. Each row shows a name, a one-line
 * preview of the last message, a formatted time, an unread badge and an avatar. The adapter reads
 * activity.conversations directly on every call, so whoever changes that list must then call
 * notifyDataSetChanged, as ConversationDeleteListener does. Rows are recycled through a
 * ConversationViewHolder stored as the view's tag. Previews come from parsing the stored content
 * with one shared ChatCommand.
 */
package com.cynofen.wetogether.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynofen.wetogether.R;
import com.cynofen.wetogether.common.AppState;
import com.cynofen.wetogether.common.FileCacheManager;
import com.cynofen.wetogether.common.Logger;
import com.cynofen.wetogether.common.StringUtil;
import com.cynofen.wetogether.model.ChatCommand;
import com.cynofen.wetogether.model.ChatRecord;
import com.cynofen.wetogether.widget.BadgeView;

import java.util.Date;

/**
 * 会话适配器
 */
class ConversationAdapter extends BaseAdapter {

    final ConversationActivity activity;
    private LayoutInflater inflater = null;
    /**
     * Reused for every row: each getView call parses into it and reads the type and content
     * straight after, so its state only ever reflects the row being bound.
     */
    private ChatCommand messageFormatter;

    public ConversationAdapter(ConversationActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        messageFormatter = new ChatCommand();
    }

    @Override
    public int getCount() {
        return activity.conversations.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the ChatRecord; code that needs the record reads
        // activity.conversations.get(position), as the long-click listener does.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConversationViewHolder holder = new ConversationViewHolder(activity);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_conversation, null);
            holder = new ConversationViewHolder(activity);
            holder.avatar = (ImageView) convertView
                    .findViewById(R.id.ivAvatar);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.tvNickname);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.tvDate);
            holder.contentText = (TextView) convertView
                    .findViewById(R.id.tvMessage);
            holder.unreadBadge = (BadgeView) convertView
                    .findViewById(R.id.bvUnread);
            // Storing the holder as the tag lets a recycled convertView skip the findViewById
            // lookups on later calls.
            convertView.setTag(holder);
        } else {
            holder = (ConversationViewHolder) convertView.getTag();
        }

        ChatRecord conversation = activity.conversations.get(position);

        // Type 1 is treated as a group conversation and titled by its group name; any other type
        // shows the sender's display name.
        if (conversation.getType() == 1) {
            holder.nameText.setText(conversation.getGroupName());
        } else {
            holder.nameText.setText(conversation.getSenderDisplayName());
        }

        messageFormatter.parse(conversation.getContent());
        // Maps the parsed message type to a preview: 5, 3 and 2 show fixed labels for voice,
        // picture and location, 4 shows the parsed content, and any other type falls back to the
        // raw stored content.
        switch (messageFormatter.getType()) {
            case 5:
                holder.contentText.setText(activity.getString(R.string.Voice));
                break;
            case 3:
                holder.contentText.setText(activity.getString(R.string.Picture));
                break;
            case 4:
                holder.contentText.setText(messageFormatter.getContent());
                break;
            case 2:
                holder.contentText.setText(activity.getString(R.string.Location));
                break;
            default:
                holder.contentText.setText(conversation.getContent());
                break;
        }
        // set time display string
        holder.timeText.setText(activity.conversationHelper.formatDate(new Date(conversation.time), true));

        // more than 100 unread messages are shown as ".."
        if (conversation.getStatus() > 100) {
            // getStatus acts as the unread count: 150 shows "..", 100 shows "100" through the
            // branch below, 3 shows "3", and 0 or less hides the badge.
            holder.unreadBadge.setText("..");
            holder.unreadBadge.show();
        } else if (conversation.getStatus() > 0) {
            holder.unreadBadge.setText(String.valueOf(conversation.getStatus()));
            holder.unreadBadge.show();
        } else {
            // Hiding the badge explicitly matters because a recycled row may still show the badge
            // of the conversation it held before.
            holder.unreadBadge.hide();
        }

        // The title field serves as the avatar image key. When it is set, it is resolved to a path
        // under the app image directory and handed to the activity's shared loader, options and
        // listener. Otherwise the default avatar is set, which also replaces any image left over
        // from a recycled row.
        if (!StringUtil.isEmpty(conversation.title)) {
            String imageUri = FileCacheManager.getInstance().getLocalImagePath(conversation.title, AppState.INSTANCE.imageDir);
            Logger.debug("ConversationActivity", "uri:" + imageUri);
            activity.imageLoader.displayImage(imageUri, holder.avatar, activity.displayOptions, activity.loadListener);
        } else {
            holder.avatar.setImageResource(R.drawable.user_avatar);
        }

        return convertView;
    }

}
