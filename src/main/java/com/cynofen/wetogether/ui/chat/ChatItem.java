package com.cynofen.wetogether.ui.chat;

import com.cynofen.wetogether.model.ChatMessage;

/**
 * One row of the chat list, either a message or a centred time or hint line.
 */
class ChatItem {
	String text = "";
	ChatMessage message;
	// 1 左侧(收到), 2 右侧(自己), 3 居中提示
	int layout = 3;
	// 1 文字, 2 图片, 3 时间, 4 提示, 5 语音, 6 位置
	int type;
}
