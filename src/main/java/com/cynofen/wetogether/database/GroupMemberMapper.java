/*
 * Stores a UserExtra as a row of member and profile columns and rebuilds it. toContentValues takes
 * each value from a getter, and fromCursor restores it through setters that are not always the
 * getter's counterpart by name; for example, uid comes from getUid but goes back through
 * setIdentity, and nickname comes from getDisplayName but goes back through setNickname. Apart
 * from rowid, fromCursor reads every column as a string.
 */
package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.data.model.UserExtra;

public class GroupMemberMapper extends BaseDao {

	public GroupMemberMapper() {
	}
	
	/**
	 * rowid is not put, so the database assigns it on insert. Several columns carry values whose
	 * names differ: ulongitude holds getBalance, ulatitude holds getRating, memberstatus holds
	 * getCount and masterstatus holds getTotal.
	 */
	public ContentValues toContentValues(UserExtra userExtra) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("aid", userExtra.getLabel());
		contentValues.put("uid", userExtra.getUid());
		contentValues.put("joindate", userExtra.getNote());
		contentValues.put("username", userExtra.getLoginUid());
		contentValues.put("nickname", userExtra.getDisplayName());
		contentValues.put("avatar", userExtra.getAvatar());
		contentValues.put("signature", userExtra.getSignature());
		contentValues.put("ulongitude", userExtra.getBalance());
		contentValues.put("ulatitude", userExtra.getRating());
		contentValues.put("udistance", userExtra.getUserDistance());
		contentValues.put("birthday", userExtra.getBirthday());
		contentValues.put("sex", userExtra.getSex());
		// The ContentValues.put overload is chosen by the return type of isEnabled(), and that
		// choice decides the stored form that fromCursor later reads back as text.
		contentValues.put("ismaster", userExtra.isEnabled());
		contentValues.put("memberstatus", userExtra.getCount());
		contentValues.put("masterstatus", userExtra.getTotal());
		return contentValues;
	}
		
	/**
	 * Reads only the row the cursor is on; the caller positions and closes it. rowid and every
	 * other name looked up here must be in the projection, since getColumnIndex returns -1
	 * otherwise.
	 */
	public UserExtra fromCursor(Cursor cursor) {
		UserExtra userExtra = new UserExtra();
		
		int rowidType = cursor.getColumnIndex("rowid");
		int aidType = cursor.getColumnIndex("aid");
		int uidType = cursor.getColumnIndex("uid");
		int joindateType = cursor.getColumnIndex("joindate");
		int nicknameType = cursor.getColumnIndex("nickname");
		int avatarType = cursor.getColumnIndex("avatar");
		int signatureType = cursor.getColumnIndex("signature");
		int ulongitudeType = cursor.getColumnIndex("ulongitude");
		int ulatitudeType = cursor.getColumnIndex("ulatitude");
		int udistanceType = cursor.getColumnIndex("udistance");
		int birthdayType = cursor.getColumnIndex("birthday");
		int sexType = cursor.getColumnIndex("sex");
		int ismasterType = cursor.getColumnIndex("ismaster");
		int memberstatusType = cursor.getColumnIndex("memberstatus");
		int masterstatusType = cursor.getColumnIndex("masterstatus");

		// Every column after rowid is read with getString, so count and flag values reach their
		// setters as text, for example an integer 3 in memberstatus arrives at setCount as "3".
		userExtra.setRowId(cursor.getInt(rowidType));
		userExtra.setLabel(cursor.getString(aidType));
		userExtra.setIdentity(cursor.getString(uidType));
		userExtra.setNote(cursor.getString(joindateType));
		userExtra.setNickname(cursor.getString(nicknameType));
		userExtra.setAvatar(cursor.getString(avatarType));
		userExtra.setSignature(cursor.getString(signatureType));
		userExtra.setBalance(cursor.getString(ulongitudeType));
		userExtra.setRating(cursor.getString(ulatitudeType));
		userExtra.setUserDistance(cursor.getString(udistanceType));
		userExtra.setBirthday(cursor.getString(birthdayType));
		userExtra.setSex(cursor.getString(sexType));
		// The master flag is read back as text, so setEnabledFlag has to accept the string form of
		// what isEnabled() stored.
		userExtra.setEnabledFlag(cursor.getString(ismasterType));
		userExtra.setCount(cursor.getString(memberstatusType));
		userExtra.setTotal(cursor.getString(masterstatusType));

		return userExtra;
	
	}

	
	

}
