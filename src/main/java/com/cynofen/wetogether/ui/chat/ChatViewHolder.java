/*
 * Holds the views of one chat_item_msg row; ChatListAdapter switches container (left bubble),
 * contentView (right bubble) and timeText on and off per row.
 */
package com.cynofen.wetogether.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 聊天消息框holder
 *
 */
class ChatViewHolder {
	public View container;
	public View contentView;
	public TextView timeText;
	public TextView leftText;
	public ImageView leftAvatar;
	public TextView rightText;
	public ImageView rightAvatar;
	
	public ImageView leftImage;
	public ImageView rightImage;
}
