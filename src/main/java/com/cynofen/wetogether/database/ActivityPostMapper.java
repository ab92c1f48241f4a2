/*
 * Translates a HuoDong between its in-memory fields and one table row. toContentValues reads the
 * public fields directly, and fromCursor writes them back through setters. The two methods must
 * pair each column with the same field for a row to survive a round trip. On the read side every
 * value except rowid arrives as a string. The caller owns the cursor: it positions it before
 * fromCursor, which neither advances nor closes it.
 */
package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.data.model.HuoDong;

/**
 * Maps an activity post, together with the poster's profile fields, between HuoDong and one row
 * of its table.
 */
public class ActivityPostMapper extends BaseDao {

	public ActivityPostMapper() {
		
	}
	
	/**
	 * Columns are paired with fields by this table alone, not by their names. For example, the sex
	 * column carries capacity, phone carries creator and limitcount carries creatorNick. Any query
	 * or schema change that filters on a column must follow this pairing, and fromCursor must be
	 * changed in step.
	 */
	public ContentValues toContentValues(HuoDong activity2) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("uid", activity2.startTime);
		contentValues.put("userid", activity2.startTime);
		contentValues.put("username", activity2.address);
		contentValues.put("avatar", activity2.imageUrl);
		contentValues.put("nickname", activity2.place);
		contentValues.put("sex", activity2.capacity);
		contentValues.put("birthday", activity2.dayCode);
		contentValues.put("allactivitycount", activity2.maxCount);
		contentValues.put("blowoffcount", activity2.joinedCount);
		contentValues.put("ulongitude", activity2.coverUrl);
		contentValues.put("ulatitude", activity2.tag);
		contentValues.put("udistance", activity2.note);
		contentValues.put("credit", activity2.remainingCount);
		contentValues.put("aid", activity2.extraInfo);
		contentValues.put("subject", activity2.detail);
		contentValues.put("content", activity2.publishDate);
		contentValues.put("type", activity2.likeCount);
		contentValues.put("acid", activity2.fee);
		contentValues.put("postdate", activity2.startTimestamp);
		contentValues.put("activitydate", activity2.endStamp);
		contentValues.put("alongitude", activity2.shareUrl);
		contentValues.put("alatitude", activity2.creatorName);
		contentValues.put("adistance", activity2.creatorAvatar);
		contentValues.put("activityaddress", activity2.creatorRole);
		contentValues.put("membercount", activity2.creatorId);
		contentValues.put("limitcount", activity2.creatorNick);
		contentValues.put("phone", activity2.creator);
		contentValues.put("status", activity2.status);
		return contentValues;
	}
		
	/**
	 * Builds a fresh HuoDong from the row under the cursor. Every index is resolved by name before
	 * any value is read, so column order in the query does not matter. A name missing from the
	 * projection makes getColumnIndex return -1, so every column listed here must be selected.
	 */
	public HuoDong fromCursor(Cursor cursor) {
		HuoDong activity2 = new HuoDong();
		
		// rowid is read here but never put in toContentValues, which leaves its value to the
		// database on insert. A query must select it explicitly under that name for this index to
		// be valid.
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

		// Only rowid goes through getInt. Every other column is handed over as a string, whatever
		// type it was written with, so a count stored as the integer 12 reaches its setter as
		// "12".
		activity2.setRowId(cursor.getInt(rowidType));
		activity2.setStartTime(cursor.getString(uidType));
		activity2.setStartTime(cursor.getString(useridType));
		activity2.setAddress(cursor.getString(usernameType));
		activity2.setImageUrl(cursor.getString(avatarType));
		activity2.setPlace(cursor.getString(nicknameType));
		activity2.setCapacity(cursor.getString(sexType));
		activity2.setDayCode(cursor.getString(birthdayType));
		activity2.setMaxCount(cursor.getString(allactivitycountType));
		activity2.setJoinedCount(cursor.getString(blowoffcountType));
		activity2.setCoverUrl(cursor.getString(ulongitudeType));
		activity2.setTag(cursor.getString(ulatitudeType));
		activity2.setNote(cursor.getString(udistanceType));
		activity2.setRemainingCount(cursor.getString(creditType));
		activity2.setExtraInfo(cursor.getString(aidType));
		activity2.setDetail(cursor.getString(subjectType));
		activity2.setPublishDate(cursor.getString(contentType));
		activity2.setLikeCount(cursor.getString(typeType));
		activity2.setFee(cursor.getString(acidType));
		activity2.setStartTimestamp(cursor.getString(postdateType));
		activity2.setEndStamp(cursor.getString(activitydateType));
		activity2.setShareUrl(cursor.getString(alongitudeType));
		activity2.setCreatorName(cursor.getString(alatitudeType));
		activity2.setCreatorAvatar(cursor.getString(adistanceType));
		activity2.setCreatorRole(cursor.getString(activityaddressType));
		activity2.setCreatorId(cursor.getString(membercountType));
		activity2.setCreatorNick(cursor.getString(limitcountType));
		activity2.setCreator(cursor.getString(phoneType));
		activity2.setStatus(cursor.getString(statusType));

		return activity2;
	
	}

	
	

}
