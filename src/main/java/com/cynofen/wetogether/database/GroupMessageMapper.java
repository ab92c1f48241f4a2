/*
 * Persists group chat messages. toContentValues turns a GroupMessage into column values, and
 * fromCursor rebuilds one from the current cursor row. The column names for sender, body, time,
 * type and status fields match the one-to-one message mapper, with groupid and groupname added, so
 * both mappers use the same names for the shared fields.
 */
package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.model.GroupMessage;

/**
 * Maps a group chat message between a GroupMessage and one row of its table, using the column
 * names below as the schema contract.
 */
public class GroupMessageMapper extends BaseDao {

	public GroupMessageMapper() {
	}
	
	/**
	 * rowid is not put, so the database assigns it on insert. Some column names do not echo the
	 * getter: sid is filled from getName, sname from getNickname and senderusername from
	 * getAvatar. fromCursor reverses the same pairs.
	 */
	public ContentValues toContentValues(GroupMessage groupContact) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("sid", groupContact.getName());
		contentValues.put("sname", groupContact.getNickname());
		contentValues.put("groupid", groupContact.getGroupId());
		contentValues.put("groupname", groupContact.getGroupTitle());
		contentValues.put("senderid", groupContact.getSenderId());
		contentValues.put("senderusername", groupContact.getAvatar());
		contentValues.put("sendernickname", groupContact.getDisplayName());
		contentValues.put("message", groupContact.getBody());
		contentValues.put("date", groupContact.getCreateTime());
		contentValues.put("type", groupContact.getContentType());
		contentValues.put("iotype", groupContact.getIoType());
		contentValues.put("status", groupContact.getStatus());
		contentValues.put("distance", groupContact.getDistance());
		contentValues.put("flag", groupContact.getFlag());
		contentValues.put("username", groupContact.getSelfName());
		return contentValues;
	}
		
	/**
	 * Makes a new GroupMessage from the row the cursor is on without moving the cursor.
	 * getColumnIndex returns -1 for a name the query did not select, so rowid must be selected
	 * explicitly along with every other column named here.
	 */
	public GroupMessage fromCursor(Cursor cursor) {
		GroupMessage groupContact = new GroupMessage();
		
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
		groupContact.setName(cursor.getString(sendidType));
		groupContact.setNickname(cursor.getString(snameType));
		groupContact.setGroupId(cursor.getString(groupidType));
		groupContact.setGroupTitle(cursor.getString(groupnameType));
		groupContact.setSenderId(cursor.getString(senderidType));
		groupContact.setAvatar(cursor.getString(senderusernameType));
		groupContact.setDisplayName(cursor.getString(sendernicknameType));
		groupContact.setBody(cursor.getString(messageType));
		// On the read side, date goes through getLong; type, iotype, status, distance and flag go
		// through getInt; the rest go through getString.
		groupContact.setCreateTime(cursor.getLong(dateType));
		groupContact.setContentType(cursor.getInt(typeType));
		groupContact.setIoType(cursor.getInt(iotypeType));
		groupContact.setStatus(cursor.getInt(statusType));
		groupContact.setDistance(cursor.getInt(distanceType));
		groupContact.setFlag(cursor.getInt(flagType));
		groupContact.setSelfName(cursor.getString(usernameType));

		return groupContact;
	
	}

	
	

}
