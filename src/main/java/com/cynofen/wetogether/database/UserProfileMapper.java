/*
 * Writes a User's profile as one row and rebuilds a User from such a row. Each column is tied to
 * one getter in toContentValues and a setter in fromCursor, and several pairings cross names. For
 * example, the birthday column holds getVipLevel and the signature column holds getCity, so a
 * column name alone does not tell what it holds. Apart from rowid, fromCursor reads every column
 * as a string.
 */
package com.cynofen.wetogether.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.cynofen.wetogether.data.model.User;

public class UserProfileMapper extends BaseDao {

	public UserProfileMapper() {
	}
	
	/**
	 * rowid is not included, so the database assigns it on insert. Each value goes through the
	 * ContentValues.put overload chosen by its getter's return type, which decides the form in
	 * which it is stored.
	 */
	public ContentValues toContentValues(User user) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("uid", user.getUid());
		contentValues.put("userid", user.getIdentity());
		contentValues.put("username", user.getLoginUid());
		contentValues.put("email", user.getEmail());
		contentValues.put("usertype", user.getUserType());
		contentValues.put("avatar", user.getAvatar());
		contentValues.put("nickname", user.getDisplayName());
		contentValues.put("ulongitude", user.getBalance());
		contentValues.put("ulatitude", user.getRating());
		contentValues.put("udistance", user.getUserDistance());
		contentValues.put("activitycount", user.getActivityCount());
		contentValues.put("credit", user.getDifference());
		contentValues.put("allactivitycount", user.getCoins());
		contentValues.put("blowoffcount", user.getScore());
		contentValues.put("cityid", user.getFriendCount());
		contentValues.put("cityname", user.getCityName());
		contentValues.put("signature", user.getCity());
		contentValues.put("sex", user.getSex());
		contentValues.put("birthday", user.getVipLevel());
		contentValues.put("address", user.getAddress());
		contentValues.put("device", user.getDevice());
		contentValues.put("photos", user.getPhotos());
		contentValues.put("phone", user.getPhone());
		contentValues.put("banflag", user.getBanFlag());
		contentValues.put("work", user.getSignature());
		contentValues.put("sauthenticated", user.getAuthenticated());
		contentValues.put("interests", user.getRegion());
		return contentValues;
	}
		
	/**
	 * Reads only the row the cursor is on; the caller moves and closes the cursor. Every name
	 * looked up here, rowid included, must be in the projection, because getColumnIndex returns -1
	 * otherwise.
	 */
	public User fromCursor(Cursor cursor) {
		User user = new User();
		
		int rowidType = cursor.getColumnIndex("rowid");
		int uidType = cursor.getColumnIndex("uid");
		int usernameType = cursor.getColumnIndex("username");
		int emailType = cursor.getColumnIndex("email");
		int usertypeType = cursor.getColumnIndex("usertype");
		int avatarType = cursor.getColumnIndex("avatar");
		int nicknameType = cursor.getColumnIndex("nickname");
		int ulongitudeType = cursor.getColumnIndex("ulongitude");
		int ulatitudeType = cursor.getColumnIndex("ulatitude");
		int udistanceType = cursor.getColumnIndex("udistance");
		int activitycountType = cursor.getColumnIndex("activitycount");
		int creditType = cursor.getColumnIndex("credit");
		int allactivitycountType = cursor.getColumnIndex("allactivitycount");
		int blowoffcountType = cursor.getColumnIndex("blowoffcount");
		int cityidType = cursor.getColumnIndex("cityid");
		int citynameType = cursor.getColumnIndex("cityname");
		int signatureType = cursor.getColumnIndex("signature");
		int sexType = cursor.getColumnIndex("sex");
		int birthdayType = cursor.getColumnIndex("birthday");
		int addressType = cursor.getColumnIndex("address");
		int deviceType = cursor.getColumnIndex("device");
		int photosType = cursor.getColumnIndex("photos");
		int phoneType = cursor.getColumnIndex("phone");
		int banflagType = cursor.getColumnIndex("banflag");
		int workType = cursor.getColumnIndex("work");
		int sauthenticatedType = cursor.getColumnIndex("sauthenticated");
		int interestsType = cursor.getColumnIndex("interests");

		// rowid is the only column read with getInt. The others come back through getString, so
		// counts and flags stored as numbers reach the setters as text; an integer 12 in
		// activitycount arrives at setActivityCount as "12".
		user.setRowId(cursor.getInt(rowidType));
		user.setIdentity(cursor.getString(uidType));
		user.setIdentity(cursor.getString(usernameType));
		user.setEmail(cursor.getString(emailType));
		user.setUserType(cursor.getString(usertypeType));
		user.setAvatar(cursor.getString(avatarType));
		user.setNickname(cursor.getString(nicknameType));
		user.setBalance(cursor.getString(ulongitudeType));
		user.setRating(cursor.getString(ulatitudeType));
		user.setUserDistance(cursor.getString(udistanceType));
		user.setActivityCount(cursor.getString(activitycountType));
		user.setDifference(cursor.getString(creditType));
		user.setCoins(cursor.getString(allactivitycountType));
		user.setScore(cursor.getString(blowoffcountType));
		// cityid carries the friend count and cityname carries the city name. These pairings
		// mirror toContentValues and must change together with it.
		user.setFriendCount(cursor.getString(cityidType));
		user.setCityName(cursor.getString(citynameType));
		user.setCity(cursor.getString(signatureType));
		user.setSex(cursor.getString(sexType));
		user.setVipLevel(cursor.getString(birthdayType));
		user.setAddress(cursor.getString(addressType));
		user.setDevice(cursor.getString(deviceType));
		user.setPhotos(cursor.getString(photosType));
		user.setPhone(cursor.getString(phoneType));
		user.setBanFlag(cursor.getString(banflagType));
		// The work column holds getSignature while the signature column holds getCity, so a query
		// on signatures has to use the work column.
		user.setSignature(cursor.getString(workType));
		user.setAuthenticated(cursor.getString(sauthenticatedType));
		user.setRegion(cursor.getString(interestsType));

		return user;
	
	}

}
