package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.data.model.Activity2;

/**
 * Maps an activity post, together with the poster's profile fields, between Activity2 and one row
 * of its table.
 */
public class ActivityPostMapper extends BaseDao {

	public ActivityPostMapper() {
		
	}
	
	/**
	 * Reads the public fields directly, not through getters, so the values go into the row exactly
	 * as they are held. Null fields become SQL NULL, and each key must match a column read in
	 * fromCursor.
	 */
	public ContentValues toContentValues(Activity2 activity2) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("uid", activity2.uid);
		contentValues.put("userid", activity2.userId);
		contentValues.put("username", activity2.username);
		contentValues.put("avatar", activity2.avatar);
		contentValues.put("nickname", activity2.nickname);
		contentValues.put("sex", activity2.sex);
		contentValues.put("birthday", activity2.birthday);
		contentValues.put("allactivitycount", activity2.allActivityCount);
		contentValues.put("blowoffcount", activity2.blowoffCount);
		// User and activity coordinates are kept in separate columns: the u prefix is for the
		// poster and the a prefix for the activity. Swapping them would move the marker shown for
		// the post.
		contentValues.put("ulongitude", activity2.userLongitude);
		contentValues.put("ulatitude", activity2.userLatitude);
		contentValues.put("udistance", activity2.userDistance);
		contentValues.put("credit", activity2.credit);
		contentValues.put("aid", activity2.aid);
		contentValues.put("subject", activity2.subject);
		contentValues.put("content", activity2.content);
		contentValues.put("type", activity2.type);
		contentValues.put("acid", activity2.acid);
		contentValues.put("postdate", activity2.postDate);
		contentValues.put("activitydate", activity2.activityDate);
		contentValues.put("alongitude", activity2.activityLongitude);
		contentValues.put("alatitude", activity2.activityLatitude);
		contentValues.put("adistance", activity2.activityDistance);
		contentValues.put("activityaddress", activity2.activityAddress);
		contentValues.put("membercount", activity2.memberCount);
		contentValues.put("limitcount", activity2.limitCount);
		contentValues.put("phone", activity2.phone);
		contentValues.put("status", activity2.status);
		return contentValues;
	}
		
	/**
	 * Reads the current cursor row without moving it. Each column named below, rowid included, has
	 * to be in the query's result set.
	 */
	public Activity2 fromCursor(Cursor cursor) {
		Activity2 activity2 = new Activity2();
		
		// getColumnIndex returns -1 for an absent column, and the getString or getInt that follows
		// then fails instead of giving null.
		int rowidType = cursor.getColumnIndex("rowid");
		int uidType = cursor.getColumnIndex("uid");
		int useridType = cursor.getColumnIndex("userid");
		int usernameType = cursor.getColumnIndex("username");
		int avatarType = cursor.getColumnIndex("avatar");
		int nicknameType = cursor.getColumnIndex("nickname");
		int sexType = cursor.getColumnIndex("sex");
		int birthdayType = cursor.getColumnIndex("birthday");
		int allactivitycountType = cursor.getColumnIndex("allactivitycount");
		int blowoffcountType = cursor.getColumnIndex("blowoffcount");
		int ulongitudeType = cursor.getColumnIndex("ulongitude");
		int ulatitudeType = cursor.getColumnIndex("ulatitude");
		int udistanceType = cursor.getColumnIndex("udistance");
		int creditType = cursor.getColumnIndex("credit");
		int aidType = cursor.getColumnIndex("aid");
		int subjectType = cursor.getColumnIndex("subject");
		int contentType = cursor.getColumnIndex("content");
		int typeType = cursor.getColumnIndex("type");
		int acidType = cursor.getColumnIndex("acid");
		int postdateType = cursor.getColumnIndex("postdate");
		int activitydateType = cursor.getColumnIndex("activitydate");
		int alongitudeType = cursor.getColumnIndex("alongitude");
		int alatitudeType = cursor.getColumnIndex("alatitude");
		int adistanceType = cursor.getColumnIndex("adistance");
		int activityaddressType = cursor.getColumnIndex("activityaddress");
		int membercountType = cursor.getColumnIndex("membercount");
		int limitcountType = cursor.getColumnIndex("limitcount");
		int phoneType = cursor.getColumnIndex("phone");
		int statusType = cursor.getColumnIndex("status");

		activity2.setRowId(cursor.getInt(rowidType));
		activity2.setUid(cursor.getString(uidType));
		activity2.setUserId(cursor.getString(useridType));
		activity2.setUsername(cursor.getString(usernameType));
		activity2.setAvatar(cursor.getString(avatarType));
		activity2.setNickname(cursor.getString(nicknameType));
		activity2.setSex(cursor.getString(sexType));
		activity2.setBirthday(cursor.getString(birthdayType));
		// Counts, coordinates and dates all come back as strings through getString, so the model
		// keeps them as text. SQLite turns a stored number into its text form here.
		activity2.setAllActivityCount(cursor.getString(allactivitycountType));
		activity2.setBlowoffCount(cursor.getString(blowoffcountType));
		activity2.setUserLongitude(cursor.getString(ulongitudeType));
		activity2.setUserLatitude(cursor.getString(ulatitudeType));
		activity2.setUserDistance(cursor.getString(udistanceType));
		activity2.setCredit(cursor.getString(creditType));
		activity2.setAid(cursor.getString(aidType));
		activity2.setSubject(cursor.getString(subjectType));
		activity2.setContent(cursor.getString(contentType));
		activity2.setType(cursor.getString(typeType));
		activity2.setAcid(cursor.getString(acidType));
		// postdate and activitydate are separate columns. Mixing them up changes when the post
		// appears to have been made versus when the activity takes place.
		activity2.setPostDate(cursor.getString(postdateType));
		activity2.setActivityDate(cursor.getString(activitydateType));
		activity2.setActivityLongitude(cursor.getString(alongitudeType));
		activity2.setActivityLatitude(cursor.getString(alatitudeType));
		activity2.setActivityDistance(cursor.getString(adistanceType));
		activity2.setActivityAddress(cursor.getString(activityaddressType));
		activity2.setMemberCount(cursor.getString(membercountType));
		activity2.setLimitCount(cursor.getString(limitcountType));
		activity2.setPhone(cursor.getString(phoneType));
		activity2.setStatus(cursor.getString(statusType));

		return activity2;
	
	}

	
	

}
