/*
 * Stores conversation-list entries as ChatRecord rows and rebuilds them. toContentValues writes
 * each text column only when StringUtil.isEmpty reports a value, and it always writes date, stype,
 * unread, flag and username. fromCursor reads every column back, handing the stored type to the
 * target setters.
 */
package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.common.StringUtil;
import com.cynofen.wetogether.model.ChatRecord;

public class ConversationMapper extends BaseDao {

	public ConversationMapper() {
	}
	
	/**
	 * Text columns with empty values are left out of the map rather than written as empty. In an
	 * update, a column absent from ContentValues keeps its stored value, so a ChatRecord without
	 * content does not blank out the saved last message. On insert, an absent column takes its
	 * default.
	 */
	public ContentValues toContentValues(ChatRecord chatRecord) {
		ContentValues contentValues = new ContentValues();
		if (!StringUtil.isEmpty(chatRecord.getTargetId())) {
			contentValues.put("sid", chatRecord.getTargetId());
		}
		if (!StringUtil.isEmpty(chatRecord.getTargetName())) {
			contentValues.put("sname", chatRecord.getTargetName());
		}
		if (!StringUtil.isEmpty(chatRecord.getTitle())) {
			contentValues.put("savatar", chatRecord.getTitle());
		}
		if (!StringUtil.isEmpty(chatRecord.getContent())) {
			contentValues.put("smessage", chatRecord.getContent());
		}
		if (!StringUtil.isEmpty(chatRecord.getGroupName())) {
			contentValues.put("sgroupname", chatRecord.getGroupName());
		}
		if (!StringUtil.isEmpty(chatRecord.getSenderNickname())) {
			contentValues.put("sendernickname", chatRecord.getSenderNickname());
		}
		// These five values are put unconditionally, so every update rewrites them even when the
		// ChatRecord holds default values.
		contentValues.put("date", chatRecord.getTime());
		contentValues.put("stype", chatRecord.getType());
		contentValues.put("unread", chatRecord.getStatus());
		contentValues.put("flag", chatRecord.getOrder());
		contentValues.put("username", chatRecord.getSelfName());
		// extra is read directly as a field here and is restored through setExtra in fromCursor.
		// It is stored in the snickname column.
		if (!StringUtil.isEmpty(chatRecord.extra)) {
			contentValues.put("snickname", chatRecord.extra);
		}
		return contentValues;
	}
		
	/**
	 * Builds a new ChatRecord from the current cursor row without moving the cursor. The
	 * projection must include rowid and each listed name, because getColumnIndex returns -1 for a
	 * missing one.
	 */
	public ChatRecord fromCursor(Cursor cursor) {
		ChatRecord chatRecord = new ChatRecord();
		
		int rowidType = cursor.getColumnIndex("rowid");
		int sidType = cursor.getColumnIndex("sid");
		int snameType = cursor.getColumnIndex("sname");
		int savatarType = cursor.getColumnIndex("savatar");
		int smessageType = cursor.getColumnIndex("smessage");
		int sgroupnameType = cursor.getColumnIndex("sgroupname");
		int sendernicknameType = cursor.getColumnIndex("sendernickname");
		int dateType = cursor.getColumnIndex("date");
		int stypeType = cursor.getColumnIndex("stype");
		int unreadType = cursor.getColumnIndex("unread");
		int flagType = cursor.getColumnIndex("flag");
		int snicknameType = cursor.getColumnIndex("snickname");
		int usernameType = cursor.getColumnIndex("username");

		chatRecord.setRowId(cursor.getInt(rowidType));
		// the type is read first because sid and sname are stored together with it
		chatRecord.setType(cursor.getInt(stypeType));
		chatRecord.setTargetId(cursor.getString(sidType), chatRecord.getType());
		chatRecord.setTargetName(cursor.getString(snameType), chatRecord.getType());
		chatRecord.setTitle(cursor.getString(savatarType));
		chatRecord.setContent(cursor.getString(smessageType));
		chatRecord.setGroupName(cursor.getString(sgroupnameType));
		chatRecord.setSenderNickname(cursor.getString(sendernicknameType));
		chatRecord.setTime(cursor.getLong(dateType));
		chatRecord.setStatus(cursor.getInt(unreadType));
		chatRecord.setOrder(cursor.getInt(flagType));
		chatRecord.setExtra(cursor.getString(snicknameType));
		chatRecord.setSelfName(cursor.getString(usernameType));

		return chatRecord;
	
	}

}
