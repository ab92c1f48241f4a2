package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.model.GroupContact;

/**
 * Maps a group chat message between a GroupContact and one row of its table, using the column
 * names below as the schema contract.
 */
public class GroupMessageMapper extends BaseDao {

	public GroupMessageMapper() {
	}
	
	/**
	 * Every field is written, so a null getter stores SQL NULL instead of leaving the stored value
	 * alone. Used for an update, this overwrites all columns. Key names must match the ones read
	 * in fromCursor.
	 */
	public ContentValues toContentValues(GroupContact groupContact) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("sid", groupContact.getSid());
		contentValues.put("sname", groupContact.getSname());
		contentValues.put("groupid", groupContact.getGroupId());
		contentValues.put("groupname", groupContact.getGroupName());
		contentValues.put("senderid", groupContact.getSenderId());
		contentValues.put("senderusername", groupContact.getSenderUsername());
		contentValues.put("sendernickname", groupContact.getSenderNickname());
		contentValues.put("message", groupContact.getMessage());
		contentValues.put("date", groupContact.getDate());
		contentValues.put("type", groupContact.getType());
		contentValues.put("iotype", groupContact.getIoType());
		contentValues.put("status", groupContact.getStatus());
		contentValues.put("distance", groupContact.getDistance());
		contentValues.put("flag", groupContact.getFlag());
		contentValues.put("username", groupContact.getUsername());
		return contentValues;
	}
		
	/**
	 * Reads the row the cursor currently points at and does not move it. The query must select
	 * every column named below, including rowid, which SQLite leaves out of a plain SELECT *
	 * unless it is asked for by name.
	 */
	public GroupContact fromCursor(Cursor cursor) {
		GroupContact groupContact = new GroupContact();
		
		// getColumnIndex gives -1 for a column the query did not return. The getters below then
		// fail on that index instead of giving a default.
		int rowidType = cursor.getColumnIndex("rowid");
		int sendidType = cursor.getColumnIndex("sid");
		int snameType = cursor.getColumnIndex("sname");
		int groupidType = cursor.getColumnIndex("groupid");
		int groupnameType = cursor.getColumnIndex("groupname");
		int senderidType = cursor.getColumnIndex("senderid");
		int senderusernameType = cursor.getColumnIndex("senderusername");
		int sendernicknameType = cursor.getColumnIndex("sendernickname");
		int messageType = cursor.getColumnIndex("message");
		int dateType = cursor.getColumnIndex("date");
		int typeType = cursor.getColumnIndex("type");
		int iotypeType = cursor.getColumnIndex("iotype");
		int statusType = cursor.getColumnIndex("status");
		int distanceType = cursor.getColumnIndex("distance");
		int flagType = cursor.getColumnIndex("flag");
		int usernameType = cursor.getColumnIndex("username");

		groupContact.setRowId(cursor.getInt(rowidType));
		groupContact.setSid(cursor.getString(sendidType));
		groupContact.setSname(cursor.getString(snameType));
		groupContact.setGroupId(cursor.getString(groupidType));
		groupContact.setGroupName(cursor.getString(groupnameType));
		groupContact.setSenderId(cursor.getString(senderidType));
		groupContact.setSenderUsername(cursor.getString(senderusernameType));
		groupContact.setSenderNickname(cursor.getString(sendernicknameType));
		groupContact.setMessage(cursor.getString(messageType));
		// The date is read as a long so it matches the long stored by toContentValues; reading it
		// as an int would cut off large values.
		groupContact.setDate(cursor.getLong(dateType));
		groupContact.setType(cursor.getInt(typeType));
		groupContact.setIoType(cursor.getInt(iotypeType));
		groupContact.setStatus(cursor.getInt(statusType));
		groupContact.setDistance(cursor.getInt(distanceType));
		groupContact.setFlag(cursor.getInt(flagType));
		groupContact.setUsername(cursor.getString(usernameType));

		return groupContact;
	
	}

	
	

}
