package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.common.StringUtil;
import com.cynofen.wetogether.model.ChatRecord;

/**
 * Maps one conversation list entry between ChatRecord and one row.
 */
public class ConversationMapper extends BaseDao {

	public ConversationMapper() {
	}
	
	/**
	 * Text fields are added only when not empty. Used for an update, this leaves the stored values
	 * alone instead of clearing them, so a new message without a name or avatar keeps the ones
	 * already saved. For an insert, those columns fall back to their defaults.
	 */
	public ContentValues toContentValues(ChatRecord chatRecord) {
		ContentValues contentValues = new ContentValues();
		if (!StringUtil.isEmpty(chatRecord.getSid())) {
			contentValues.put("sid", chatRecord.getSid());
		}
		if (!StringUtil.isEmpty(chatRecord.getSname())) {
			contentValues.put("sname", chatRecord.getSname());
		}
		if (!StringUtil.isEmpty(chatRecord.getAvatar())) {
			contentValues.put("savatar", chatRecord.getAvatar());
		}
		if (!StringUtil.isEmpty(chatRecord.getMessage())) {
			contentValues.put("smessage", chatRecord.getMessage());
		}
		if (!StringUtil.isEmpty(chatRecord.getGroupName())) {
			contentValues.put("sgroupname", chatRecord.getGroupName());
		}
		if (!StringUtil.isEmpty(chatRecord.getSenderNickname())) {
			contentValues.put("sendernickname", chatRecord.getSenderNickname());
		}
		// date, type, unread count, flag and username are always written, so every update resets
		// them to the record's current values.
		contentValues.put("date", chatRecord.getDate());
		contentValues.put("stype", chatRecord.getType());
		contentValues.put("unread", chatRecord.getUnread());
		contentValues.put("flag", chatRecord.getFlag());
		contentValues.put("username", chatRecord.getUsername());
		if (!StringUtil.isEmpty(chatRecord.getNickname())) {
			contentValues.put("snickname", chatRecord.getNickname());
		}
		return contentValues;
	}
		
	/**
	 * Reads the current cursor row without moving it. The query must select rowid and each column
	 * named below.
	 */
	public ChatRecord fromCursor(Cursor cursor) {
		ChatRecord chatRecord = new ChatRecord();
		
		// An absent column gives index -1, and reading that index then fails.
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
		chatRecord.setSid(cursor.getString(sidType), chatRecord.getType());
		chatRecord.setSname(cursor.getString(snameType), chatRecord.getType());
		chatRecord.setAvatar(cursor.getString(savatarType));
		chatRecord.setMessage(cursor.getString(smessageType));
		chatRecord.setGroupName(cursor.getString(sgroupnameType));
		chatRecord.setSenderNickname(cursor.getString(sendernicknameType));
		chatRecord.setDate(cursor.getLong(dateType));
		chatRecord.setUnread(cursor.getInt(unreadType));
		chatRecord.setFlag(cursor.getInt(flagType));
		chatRecord.setNickname(cursor.getString(snicknameType));
		chatRecord.setUsername(cursor.getString(usernameType));

		return chatRecord;
	
	}

}
