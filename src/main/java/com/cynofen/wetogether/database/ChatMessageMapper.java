/*
 * Persists one-to-one chat messages. toContentValues turns a PersonalMessage into column values
 * for an insert or update, and fromCursor turns the current cursor row back into a new
 * PersonalMessage. Both methods name the same columns, so renaming a column means changing both of
 * them and any query whose cursor is passed to fromCursor.
 */
package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.model.PersonalMessage;

/**
 * Maps a one-to-one chat message between PersonalMessage and one row; the same layout as the group
 * message row without the group columns.
 */
public class ChatMessageMapper extends BaseDao {

	public ChatMessageMapper() {
		
	}
	
	/**
	 * rowid is not put, which leaves it to the database on insert. The sid column carries getName,
	 * sname carries getNickname and senderusername carries getAvatar; fromCursor reverses exactly
	 * these pairs.
	 */
	public ContentValues toContentValues(PersonalMessage personContact) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("sid", personContact.getName());
		contentValues.put("sname", personContact.getNickname());
		contentValues.put("senderid", personContact.getSenderId());
		contentValues.put("senderusername", personContact.getAvatar());
		contentValues.put("sendernickname", personContact.getDisplayName());
		contentValues.put("message", personContact.getBody());
		contentValues.put("date", personContact.getCreateTime());
		contentValues.put("type", personContact.getContentType());
		contentValues.put("iotype", personContact.getIoType());
		contentValues.put("status", personContact.getStatus());
		contentValues.put("distance", personContact.getDistance());
		contentValues.put("flag", personContact.getFlag());
		contentValues.put("username", personContact.getSelfName());
		return contentValues;
	}
		
	/**
	 * Does not advance or close the cursor, so the caller positions it on a row first. The
	 * projection must include rowid by that name plus every column listed here, because
	 * getColumnIndex returns -1 for any name it cannot find.
	 */
	public PersonalMessage fromCursor(Cursor cursor) {
		PersonalMessage personContact = new PersonalMessage();
		
		int rowidType = cursor.getColumnIndex("rowid");
		int sendidType = cursor.getColumnIndex("sid");
		int snameType = cursor.getColumnIndex("sname");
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

		personContact.setRowId(cursor.getInt(rowidType));
		personContact.setName(cursor.getString(sendidType));
		personContact.setNickname(cursor.getString(snameType));
		personContact.setSenderId(cursor.getString(senderidType));
		personContact.setAvatar(cursor.getString(senderusernameType));
		personContact.setDisplayName(cursor.getString(sendernicknameType));
		personContact.setBody(cursor.getString(messageType));
		// date is read as a long, and type, iotype, status, distance and flag as ints. The
		// remaining columns come back as strings.
		personContact.setCreateTime(cursor.getLong(dateType));
		personContact.setContentType(cursor.getInt(typeType));
		personContact.setIoType(cursor.getInt(iotypeType));
		personContact.setStatus(cursor.getInt(statusType));
		personContact.setDistance(cursor.getInt(distanceType));
		personContact.setFlag(cursor.getInt(flagType));
		personContact.setSelfName(cursor.getString(usernameType));

		return personContact;
	
	}
	
	

}
